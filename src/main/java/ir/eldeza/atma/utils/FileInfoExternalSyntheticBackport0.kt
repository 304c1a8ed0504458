/*
 * An empty internal object with no members.
 */
package ir.eldeza.atma.utils

internal object FileInfoExternalSyntheticBackport0 {

}
