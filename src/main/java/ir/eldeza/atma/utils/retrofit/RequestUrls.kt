/*
 * Holds the backend's endpoint paths and base addresses as compile-time constants. Most paths have
 * no leading slash, so Retrofit resolves them against BASE_URL and keeps its "api/v2/" segment:
 * HOME resolves to DOMAIN + "api/v2/home". Names in braces are Retrofit path placeholders, so each
 * must match the name of a @Path parameter. Several constants hold equal strings, but each is a
 * separate value, so editing one leaves the others unchanged.
 */
package ir.eldeza.atma.utils.retrofit

object RequestUrls {
    const val HOME = "home"
    const val REGISTER = "register"
    const val CONFIRM_REGISTER_CODE = "otp"
    const val RESEND_CONFIRM_REGISTER_CODE = "resend-otp"
    const val LOGIN = "login"
    const val LOGOUT = "logout"
    const val PROFILE = "profile"
    /**
     * Equal to PROFILE.
     */
    const val EDIT_PROFILE = "profile"
    const val EDIT_PROFILE_PICTURE = "change-avatar"
    const val CHANGE_CART = "basket/change"
    const val REQUEST_INITIAL_CREDIT = "credit-request"
    const val CHECK_UPDATE_AVAILABLE = "version"
    const val CHECK_MOBILE_STATUS = "mobile-status"
    const val UPGRADE_USER_PLAN = "upgrade-plan"
    const val UPGRADE_USER_LEVEL = "user-hami"
    const val GET_SUB_USER_STATUS = "user-status"
    const val GET_PROVINCES_AND_GUILDS = "provinces-industries"
    const val GET_SCORES = "scores"
    const val GET_WALLET = "wallet"
    const val GET_ALL_BANK_CARDS = "card"
    /**
     * Equal to GET_ALL_BANK_CARDS.
     */
    const val ADD_BANK_CARD = "card"
    const val EDIT_BANK_CARD = "card/edit/{id}"
    const val GET_AVAILABLE_USERS_TO_REFER = "user-add"
    /**
     * Equal to GET_AVAILABLE_USERS_TO_REFER.
     */
    const val ADD_REFER_USER = "user-add"
    const val CHARGE_WALLET = "wallet/charge"
    const val GET_TEAMS = "teams"
    /**
     * Equal to REQUEST_INITIAL_CREDIT.
     */
    const val GET_INITIAL_CREDIT_REQUESTS = "credit-request"
    const val GET_SETTLE = "settle"
    const val ADD_SETTLE = "settle/add"
    const val GET_INVOICE_DETAILS = "order/{invoiceId}"
    const val GET_PROVINCE = "city"
    /**
     * Extends the GET_PROVINCES_AND_GUILDS path with a {provinceId} segment.
     */
    const val GET_CITES = "provinces-industries/{provinceId}"
    const val PAY_INVOICE = "order/{invoiceId}/pay"
    /**
     * Written out in full rather than built from MANAGE_SHOP_BASE_URL, so editing that base does
     * not change this path.
     */
    const val DELETE_SHOP_MEMBER = "manage/shop/{shopId}/remove-member"

    //****************************SHOP********************************//
    private const val MANAGE_SHOP_BASE_URL = "manage/shop/{shopId}"


    //********************************USERS********************************//
    const val GET_USER_INFO = "user"

    //********************************GRAPH********************************//
    const val REFER_USERS_GRAPH = "https://backend.example/api/v2/user-graph"
    /**
     * Retrofit replaces only {id} here. REFER_USERS_GRAPH above is an absolute URL, so Retrofit
     * uses it as written and ignores BASE_URL.
     */
    const val GET_USER_PURCHASES = "users/graph/{id}/shop-transactions"

    //********************************PRODUCTS********************************//
    const val SHOP_PRODUCTS = "shop"
    /**
     * Unlike the other paths, this one ends in a slash.
     */
    const val SELECT_PRODUCT = "product/"
    const val GET_USER_ORDERS = "order"
    const val CLEAR_CART = "basket/remove"
    const val GET_CART = "basket"
    const val CHECKOUT_CART = "order/basket"
    const val CANCEL_INVOICE = "order/{invoiceId}/cancel"
    const val SEND_REQUEST_SUPPORT_MESSAGE = "message"
    /**
     * Each $MANAGE_SHOP_BASE_URL path is joined at compile time, so every one of them needs a
     * {shopId} value, e.g. "manage/shop/{shopId}/wallet".
     */
    const val GET_SHOP_PROFILE = MANAGE_SHOP_BASE_URL
    const val GET_SHOP_TRANSACTIONS = "$MANAGE_SHOP_BASE_URL/wallet"
    const val CREATE_SHOP_BANK_ACCOUNT = MANAGE_SHOP_BASE_URL + "/bank-account"
    const val DELETE_SHOP_BANK_ACCOUNT = MANAGE_SHOP_BASE_URL + "/bank-account" + "/remove"
    const val GET_SHOP_BANK_ACCOUNTS = "$MANAGE_SHOP_BASE_URL/bank-account"
    const val GET_SHOP_MEMBERS = "$MANAGE_SHOP_BASE_URL/members"
    const val GET_SHOP_ORDERS = "$MANAGE_SHOP_BASE_URL/orders"
    const val CREATE_SHOP_MEMBER_CHECKOUT = "$MANAGE_SHOP_BASE_URL/checkout-member"
    const val CREATE_SHOP_MEMBER = "$MANAGE_SHOP_BASE_URL/add-member"
    const val CONFIRM_ORDER = "$MANAGE_SHOP_BASE_URL/order/{orderId}/confirm"
    const val CREATE_SHOP_CHECKOUT_REQUEST = "$MANAGE_SHOP_BASE_URL/checkout-request"
    const val GET_SHOP_CHECKOUTS = "$MANAGE_SHOP_BASE_URL/checkout-requests"
    const val CHANGE_SHOP_MEMBER_SMS_STATUS = "$MANAGE_SHOP_BASE_URL/sms-member"
    const val GET_SHOPS_LIST = "shops-list"
    const val MANAGE_SHOP_CREATE_PRODUCT = "$MANAGE_SHOP_BASE_URL/new-product"
    /**
     * Equal to GET_SHOP_PROFILE, and also to MANAGE_SHOP_GET_SHOP_DETAILS_AND_PRODUCTS below.
     */
    const val EDIT_SHOP_DETAILS = MANAGE_SHOP_BASE_URL
    const val MANAGE_SHOP_ADD_IMAGE = "$MANAGE_SHOP_BASE_URL/add-image"
    const val MANAGE_SHOP_REMOVE_IMAGE = "$MANAGE_SHOP_BASE_URL/remove-image/{imageId}"
    /**
     * Equal to MANAGE_SHOP_REMOVE_IMAGE.
     */
    const val MANAGE_SHOP_EDIT_PRODUCT_REMOVE_IMAGE = "$MANAGE_SHOP_BASE_URL/remove-image/{imageId}"
    const val MANAGE_SHOP_EDIT_PRODUCT = "$MANAGE_SHOP_BASE_URL/{productId}"
    const val MANAGE_SHOP_GET_SHOP_DETAILS_AND_PRODUCTS = MANAGE_SHOP_BASE_URL
    /**
     * Equal to MANAGE_SHOP_EDIT_PRODUCT; both need {shopId} and {productId}.
     */
    const val MANAGE_SHOP_GET_PRODUCT = "$MANAGE_SHOP_BASE_URL/{productId}"
    const val MANAGE_SHOP_EDIT_PRODUCT_ADD_IMAGE = "$MANAGE_SHOP_BASE_URL/{productId}/add-image"
    const val MANAGE_SHOP_EDIT_PRODUCT_ENABLE_DISABLE = "$MANAGE_SHOP_BASE_URL/{productId}/active"
    const val INTRODUCE_SHOP = "become"

    /**
     * The host name alone, with no scheme or slash; DOMAIN and BASE_URL add those.
     */
    const val RAW_DOMAIN = "backend.example" //for communicating with backend server
    const val DOMAIN = "https://$RAW_DOMAIN/"
    /**
     * Ends in a slash, so relative paths are appended after "api/v2/" instead of replacing "v2".
     */
    const val BASE_URL: String = DOMAIN + "api/v2/"
    /**
     * Equal to GET_USER_ORDERS.
     */
    const val OFFLINE_SHOPPING = "order"

    // for help and support
    val FULL_URL__HELP: String
        get() = "$DOMAIN" + "help"

    /**
     * Computed on each read, and, like FULL_URL__HELP, built on DOMAIN rather than BASE_URL, so
     * the path has no "api/v2/" segment.
     */
    val FULL_URL__SUPPORT: String
        get() = "$DOMAIN" + "support"
}
