/*
 * Payload listing a shop's bank accounts, which Gson reads from the JSON key "bank_accounts" into
 * bankAccounts.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ShopBankAccountModel

data class BankCardsEntityResponseModel(
    @SerializedName("bank_accounts") val bankAccounts: List<ShopBankAccountModel>
)
