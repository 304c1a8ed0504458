/*
 * Declares an empty singleton object with no members or state.
 */
package ir.eldeza.atma.utils.pagination

object PaginationRetrofitService
