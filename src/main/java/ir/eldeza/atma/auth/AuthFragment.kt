package ir.eldeza.atma.auth

private const val ARG_USER_MOBILE = "user_mobile"
private const val ARG_AUTH_TYPE = "auth_type"
