/*
 * One product line of an order, holding the unit price and quantity it was ordered at, with Gson
 * conversion to and from JSON and a generator of random sample items.
 */
package ir.eldeza.atma.main.orders

import android.content.Context
import com.google.gson.Gson
import ir.eldeza.atma.main.shops.shop_products.ProductModel
import kotlin.math.absoluteValue
import kotlin.random.Random

data class OrderItemModel(
    val id: Int,
    val product: ProductModel,
    val productPrice: Int,
    val count: Int
) {
    /**
     * Computed on every read and has no backing field, so Gson's toJson leaves it out; e.g. price
     * 25000 and count 3 give 75000.
     */
    val totalPrice: Int get() = productPrice * count
    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(json: String): OrderItemModel = Gson().fromJson(json, OrderItemModel::class.java)
        // Each item gets a fresh sample product, a unit price between 10000 and 999999 and a count
        // between 1 and 19, since the upper bounds of nextInt are exclusive.
        fun getDumpData(context: Context, count: Int): ArrayList<OrderItemModel> {
            val list = arrayListOf<OrderItemModel>()
            for (i in 0 until count) {
                list.add(
                    OrderItemModel(
                        Random.nextInt().absoluteValue,
                        ProductModel.getDumpData(context, 1)[0],
                        Random.nextInt(10000, 1000000),
                        Random.nextInt(1, 20)
                    )
                )
            }
            return list
        }
    }
}
