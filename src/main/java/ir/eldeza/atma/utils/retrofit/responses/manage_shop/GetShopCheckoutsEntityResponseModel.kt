/*
 * Payload giving a shop member role and a list of checkout requests read from the JSON key
 * "checkout_requests".
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.shops.ShopMemberRoles

data class GetShopCheckoutsEntityResponseModel(
    val role: ShopMemberRoles,
    @SerializedName("checkout_requests") val checkoutRequests: List<ShopCheckoutModel>
)
