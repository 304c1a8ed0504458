package ir.eldeza.atma.main.manage_shop.products

/**
 * Set with an empty bundle whenever a product image is removed.
 */
const val FRAGMENT_RESULT__ADD_AND_EDIT_PRODUCT__PRODUCT_CHANGED =
    "fragment_result__add_and_edit_product__product_changed"

private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
private const val ARG_PRODUCT_ID = "product_id"
