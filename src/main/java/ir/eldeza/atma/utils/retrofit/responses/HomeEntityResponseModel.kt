/*
 * Home screen payload with an optional alert, a page of shops and the user type. Sliders and the
 * user's own shops, read from the key user, default to null.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.auth.UserTypes
import ir.eldeza.atma.main.shops.MyShopModel
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.SlidersModel
import ir.eldeza.atma.utils.pagination.PagedEntity

data class HomeEntityResponseModel(
    val alert: String?,
    val shops: PagedEntity<ShopModel>,
    val sliders: List<SlidersModel>? = null,
    @SerializedName("user") val userShops: List<MyShopModel>? = null,
    @SerializedName("user_type") val userType: UserTypes,
)
