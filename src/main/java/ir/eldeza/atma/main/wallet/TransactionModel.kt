/*
 * Holds one wallet transaction as parsed by Gson, with the JSON key created_at mapped to
 * createdAt. The getters derive display values from it: a Persian date string, plus an icon and
 * color chosen by the sign of price. getDumpData builds random sample rows.
 */
package ir.eldeza.atma.main.wallet

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.res.ResourcesCompat

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.R
import ir.eldeza.atma.utils.DateConverter

import kotlin.random.Random

data class TransactionModel(
    val id: Int,
    val price: Int,
    val description: String,
    @SerializedName("created_at") val createdAt: String
) {
    val persianDateTime: String
        get() = DateConverter.convertGregorianToPersian(createdAt)

    /**
     * Zero picks the neutral icon, a positive price the good one, and a negative price the bad
     * one. For example, -500 maps to ic_baseline_attach_money_bad_24.
     */
    val priceImageResource: Int
        get() = when {
            price == 0 -> R.drawable.ic_baseline_attach_money_24
            price > 0 -> R.drawable.ic_baseline_attach_money_good_24
            else -> R.drawable.ic_baseline_attach_money_bad_24
        }


    /**
     * This follows the same sign rule as the icon, so a price of -500 is red and 1200 is green.
     */
    val priceColor: Int
        get() = when {
            price == 0 -> R.color.gray
            price > 0 -> R.color.green
            else -> R.color.red
        }

    /**
     * The color resource is resolved with a null theme.
     */
    fun getPriceColorStateList(context: Context):ColorStateList? = ResourcesCompat.getColorStateList(context.resources, priceColor, null)

    companion object {
        fun getDumpData(count: Int): ArrayList<TransactionModel> {
            val data = ArrayList<TransactionModel>()
            for (i in 0 until count) {
                val id = Random.nextInt()
                data.add(
                    TransactionModel(
                        id = id,
                        price = Random.nextInt(-20000000, 20000001),
                        description = "Desc $id",
                        createdAt = ""
                    )
                )
            }

            return data
        }
    }
}
