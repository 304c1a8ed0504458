/*
 * Gson-mapped record of one shop checkout request, with snake_case JSON keys bound to camelCase
 * fields and two derived display strings that are recomputed on every read rather than stored.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.utils.DateConverter
import ir.eldeza.atma.utils.formatAsPrice

data class ShopCheckoutModel(
    val id: Int,
    val price: Int,
    @SerializedName("bank_account_name")
    val bankAccountName: String,
    val status: ShopCheckoutStatuses,
    @SerializedName("receipt")
    val receipt: String?,
    @SerializedName("created_at")
    val createdAt: String,
) {
    /**
     * Converted from the raw createdAt text through DateConverter on each access.
     */
    val persianDateTime: String
        get() = DateConverter.convertGregorianToPersian(createdAt)

    val price2: String
        get() = "(بدون کارمزد: ${price.formatAsPrice()})"
}
