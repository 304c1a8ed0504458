package ir.eldeza.atma.main.shops

/**
 * The writer and the reader of the arguments bundle must use this same key.
 */
private const val ARG_USER_ID = "user_id"
