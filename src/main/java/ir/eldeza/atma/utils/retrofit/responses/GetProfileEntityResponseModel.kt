/*
 * Profile payload read by Gson, with SerializedName mapping snake_case keys to fields. It carries
 * the user, all provinces, and the chosen province id plus province, city, team and referrer shop
 * names, most of them nullable.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.main.cart.ProvincesModel

data class GetProfileEntityResponseModel(
    val user: UserModel,
    val provinces: List<ProvincesModel>,
    @SerializedName("province_id") val selectedProvinceId: Int?,
    @SerializedName("team_name") val teamName : String,
    @SerializedName("province_name") val provinceName: String?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("referrer_shop_name") val referrerShopName: String?,
)
