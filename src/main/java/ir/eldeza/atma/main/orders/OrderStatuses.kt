/*
 * Maps an order status number to a display color and a localized label. Gson uses the
 * SerializedName strings to decode a JSON value such as 3 into CLOSED, and status keeps the same
 * number as an Int.
 */
package ir.eldeza.atma.main.orders

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R

enum class OrderStatuses(val status: Int) {
    @SerializedName("0")
    CREATED(0),

    @SerializedName("2")
    CANCELED(2),

    @SerializedName("3")
    CLOSED(3),

    @SerializedName("4")
    WAIT_FOR_SHOP_CONFIRM(4);

    /**
     * CREATED and WAIT_FOR_SHOP_CONFIRM share the warning color. Because the when is exhaustive,
     * any new constant must be given a color before the code compiles.
     */
    val colorRes: Int
        get() = when (this) {
            CANCELED -> R.color.cancel
            CLOSED -> R.color.good
            CREATED, WAIT_FOR_SHOP_CONFIRM -> R.color.warning
        }

    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorRes)

    fun getString(context: Context): String {
        val stringId = when (this) {
            CREATED -> R.string.order_status__created
            CANCELED -> R.string.order_status__canceled
            CLOSED -> R.string.order_status__closed
            WAIT_FOR_SHOP_CONFIRM -> R.string.order_status__wait_for_shop_confirm
        }
        return context.getString(stringId)

    }
}
