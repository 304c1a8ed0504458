/*
 * Payload for a shop profile that holds the shop, its images, and the industry and location fields
 * mapped from snake_case JSON keys.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.manage_shop.products.ImageModel
import ir.eldeza.atma.main.shops.ShopModel

/**
 * The three names are nullable, but provinceId is a plain Int, so it can never be null.
 */
data class GetShopProfileEntityResponseModel(
    val shop: ShopModel,
    val images: List<ImageModel>,
    @SerializedName("industry_name") val industryName: String?,
    @SerializedName("province_name") val provinceName: String?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("province_id") val provinceId: Int
)
