/*
 * Gson-mapped link from a user id and a shop id to that user's role.
 */
package ir.eldeza.atma.main.shops

import com.google.gson.annotations.SerializedName

data class MyShopPivotModel(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    val role: ShopMemberRoles
)
