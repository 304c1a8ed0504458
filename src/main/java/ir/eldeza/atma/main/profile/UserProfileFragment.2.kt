package ir.eldeza.atma.main.profile

/**
 * Private to this file, so only code in this file can use this key.
 */
private const val ARG_USER_ID = "user_id"
