package ir.eldeza.atma.main.refer_users

/**
 * Private to this file, and different from the "user_id" key used by ReferUsersFragment.
 */
private const val ARG_USER_ID = "arg_user_id"
