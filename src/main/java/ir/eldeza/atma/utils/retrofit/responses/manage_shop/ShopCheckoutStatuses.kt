/*
 * Checkout request states that Gson reads from the JSON strings "0" to "3" through SerializedName,
 * not from the constant names. Each state maps to a display string and a color resource. getString
 * and getColor both resolve their resource through the passed Context, while colorRes needs none.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import android.content.Context

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.R

enum class ShopCheckoutStatuses(val status: Int) {
    @SerializedName("0")
    WAITING(0),

    @SerializedName("1")
    CANCELED_BY_SHOP(1),

    @SerializedName("2")
    CANCELED_BY_ADMIN(2),

    @SerializedName("3")
    COMPLETED(3),

    ;

    fun getString(context: Context) = context.getString(
        when (this) {
            WAITING -> R.string.shop_checkout_request_status__created
            CANCELED_BY_SHOP -> R.string.shop_checkout_request_status__canceled_by_shop
            CANCELED_BY_ADMIN -> R.string.shop_checkout_request_status__canceled_by_admin
            COMPLETED -> R.string.shop_checkout_request_status__closed
        }
    )

    /**
     * Both cancel states share one color, so the color alone does not show whether the shop or the
     * admin canceled.
     */
    val colorRes: Int
        get() {
            return when (this) {
                WAITING -> R.color.warning
                CANCELED_BY_SHOP, CANCELED_BY_ADMIN -> R.color.cancel
                COMPLETED -> R.color.good
            }
        }

    fun getColor(context: Context): Int {
        return context.getColor(colorRes)
    }

}
