/*
 * Order details payload: the order, its basket products read from the "basket_products" key, a
 * wallet amount as an Int, plus the shop and user models.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.main.orders.OrderModel
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.shop_products.CartProductModel

data class OrderDetailsEntityResponseModel(
    @SerializedName("order") val order: OrderModel,
    @SerializedName("basket_products") val products: List<CartProductModel>,
    val wallet: Int,
    val shop: ShopModel,
    val user: UserModel
)
