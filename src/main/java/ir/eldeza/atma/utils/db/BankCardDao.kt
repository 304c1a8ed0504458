/*
 * Room access to the bank_cards table: a Flow of all rows that re-emits when the table changes, a
 * card-number lookup, and single-row upsert, update and delete.
 */
package ir.eldeza.atma.utils.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ShopBankAccountModel
import kotlinx.coroutines.flow.Flow

@Dao
interface BankCardDao {
    @Query("SELECT * FROM bank_cards")
    fun getAllBankCards(): Flow<List<ShopBankAccountModel>>

    /**
     * LIKE treats % and _ in cardNumber as wildcards; the result is null when no row matches.
     */
    @Query("SELECT * FROM bank_cards WHERE card_number LIKE :cardNumber")
    fun getByCardNumber(cardNumber: String): ShopBankAccountModel?

    @Upsert
    fun upsert(bankCards: ShopBankAccountModel): Long

    @Update
    fun update(bankCards: ShopBankAccountModel): Int

    @Delete
    fun delete(bankCards: ShopBankAccountModel): Int
}
