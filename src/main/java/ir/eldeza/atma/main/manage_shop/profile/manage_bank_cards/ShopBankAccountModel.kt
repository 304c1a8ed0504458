package ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards

import com.google.gson.annotations.SerializedName

/**
 * The generated hashCode covers all five fields, so the adapter treats a change to any of them as
 * changed content.
 */
data class ShopBankAccountModel(
    val id: Int? = null,
    val name: String,
    val owner: String,
    @SerializedName("card_number") val cardNumber: String,
    val sheba: String,
) {
    // Equality is decided by the hash code alone
    override fun equals(other: Any?): Boolean = hashCode() == other.hashCode()
}
