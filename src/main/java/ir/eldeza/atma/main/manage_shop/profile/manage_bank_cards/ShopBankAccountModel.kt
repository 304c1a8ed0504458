/*
 * Room entity and Gson model for one shop bank account, stored in the bank_cards table; cardNumber
 * maps to card_number both in JSON and as a column.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id stays null until Room generates it on insert, and deleting through the adapter needs it to be
 * non-null.
 */
@Entity(tableName = "bank_cards")
data class ShopBankAccountModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val name: String,
    val owner: String,
    @SerializedName("card_number") @ColumnInfo(name = "card_number") val cardNumber: String,
    val sheba: String,
) {
    // Equal when the other is an account with the same five fields
    override fun equals(other: Any?): Boolean = other is ShopBankAccountModel && id == other.id && name == other.name &&
            owner == other.owner && cardNumber == other.cardNumber && sheba == other.sheba
}
