/*
 * Product details payload: the basket flag and count from "has_basket" and "count_basket", the
 * product, and a nullable image list.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.main.shops.shop_products.ProductModel

data class ProductDetailsEntityResponseModel(
    @SerializedName("has_basket") val hasBasket: Boolean,
    @SerializedName("count_basket") val countInBasket: Int,
    val product: ProductModel,
    val images: List<ServerImageModel>?
)
