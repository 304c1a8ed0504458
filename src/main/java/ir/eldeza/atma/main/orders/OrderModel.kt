/*
 * An order summary as parsed from JSON, where SerializedName maps snake_case keys such as shop_id
 * onto the camelCase properties. It also offers a sentinel id for a missing order, a generator of
 * random sample orders, and display helpers for the id and for the creation date in the Persian
 * calendar.
 */
package ir.eldeza.atma.main.orders

import android.content.Context
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.DateConverter
import ir.eldeza.atma.utils.Utils
import kotlin.random.Random

data class OrderModel(
    val id: Int,
    val price: Int,
    val status: OrderStatuses,
    @SerializedName("cash_price") val cashPrice: Int,
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("shop_name") val shopName: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("created_at") val createdAt: String,
) {
    companion object {
        /**
         * Marker for "no order", the same pattern as the NO_ID sentinels checked by the shop
         * fragment.
         */
        const val ORDER_NO_ID = -1

        /**
         * The two localized labels are read once before the loop rather than once per order.
         */
        fun getDumpData(context: Context, count: Int): ArrayList<OrderModel> {
            val list = arrayListOf<OrderModel>()
            val shopText = context.getString(R.string.text_shop)
            val usernameText = context.getString(R.string.text_username)
            for (i in 0 until count) {
                // One random id in 1..12344 drives several fields: id 42 gives shopId 43 and names
                // made of the shop and username labels followed by 42.
                val randomId = Random.nextInt(1, 12345)
                list.add(
                    OrderModel(
                        id = randomId,
                        price = Random.nextInt(),
                        status = OrderStatuses.values().random(),
                        cashPrice = Random.nextInt(0, 300000),
                        shopId = randomId + 1,
                        shopName = "$shopText $randomId",
                        userName = "$usernameText $randomId",
                        createdAt = Utils.getCurrentTimestamp()
                    )
                )
            }
            return list
        }
    }

    /**
     * Converted again on every read from the stored createdAt string.
     */
    val persianDateTime get() = DateConverter.convertGregorianToPersian(createdAt)
    /**
     * Formats the id for display, e.g. 42 becomes "#42".
     */
    val idString get() = "#$id"
}
