/*
 * Links a user id to a shop id with a member role. The raw numeric sms flag stays private, and
 * only the value 1 reads as enabled.
 */
package ir.eldeza.atma.auth

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.shops.ShopMemberRoles

data class ShopMemberPivotModel(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    val role: ShopMemberRoles,
    private val sms: Int,
) {
    fun getSmsEnabled() = sms == 1
}
