/*
 * Declares one empty class, with no members, state or behavior.
 */
package ir.eldeza.atma.utils

class PreferencesManagerKt
