package ir.eldeza.atma.main.orders

/**
 * Bundle argument keys; values must be read back with these same strings.
 */
private const val ARG_ORDER_ID = "order_id"
private const val ARG_IS_SHOP = "order_is_shop"
