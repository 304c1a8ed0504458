/*
 * Declares a singleton object that has no members.
 */
package ir.eldeza.atma.utils

object PersianDateUtil {
}
