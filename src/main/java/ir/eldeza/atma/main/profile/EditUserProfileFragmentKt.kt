package ir.eldeza.atma.main.profile

/**
 * Bundle key for the user id argument.
 */
private const val ARG_USER_ID = "user_id"
