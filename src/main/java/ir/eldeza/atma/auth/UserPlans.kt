/*
 * Lists the membership plan tiers, each carrying the same lowercase string that Gson uses to read
 * it from JSON.
 */
package ir.eldeza.atma.auth

import com.google.gson.annotations.SerializedName

enum class UserPlans(
    val plan: String
) {
    @SerializedName("normal")
    NORMAL("normal"),
    @SerializedName("bronze")
    BRONZE("bronze"),
    @SerializedName("silver")
    SILVER("silver"),
    @SerializedName("golden")
    GOLDEN("golden"),
    @SerializedName("diamond")
    DIAMOND("diamond");

    companion object {
        /**
         * Maps that string back to its tier. Matching is case-sensitive, and any unlisted value
         * gives null.
         */
        fun getForValue(value: String): UserPlans? {
            return when (value) {
                "bronze" -> BRONZE
                "golden" -> GOLDEN
                "normal" -> NORMAL
                "silver" -> SILVER
                "diamond" -> DIAMOND

                else -> null
            }
        }
    }
}
