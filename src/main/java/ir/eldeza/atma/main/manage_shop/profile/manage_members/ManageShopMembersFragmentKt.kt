package ir.eldeza.atma.main.manage_shop.profile.manage_members

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
