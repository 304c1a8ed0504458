/*
 * Lists user types by numeric code. Gson reads them from the code written as a string, and
 * getForValue maps an int code back, returning null for unknown codes.
 */
package ir.eldeza.atma.auth

import com.google.gson.annotations.SerializedName

enum class UserTypes(
    val type: Int
) {
    @SerializedName("0")
    NORMAL(0),
    @SerializedName("1")
    HAAMI(1),
    @SerializedName("2")
    ARSHAD(2);

    companion object {
        fun getForValue(value: Int): UserTypes? = when (value) {
            0 -> NORMAL
            1 -> HAAMI
            2 -> ARSHAD

            else -> null
        }
    }
}
