/*
 * Payload of a user purchases reply: a name read from the JSON key "name" and a transactions list
 * that may be null.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.wallet.TransactionModel

data class UserPurchasesEntityResponseModel(
    @SerializedName("name")
    val userFullName: String,
    val transactions: List<TransactionModel>?
)
