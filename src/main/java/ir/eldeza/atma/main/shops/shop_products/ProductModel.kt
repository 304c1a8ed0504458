/*
 * Describes a shop product as parsed by Gson, with shop_id and first_image_url mapped from
 * snake_case keys. image falls back to a placeholder drawable when there is no URL,
 * toCartProductModel copies the fields into a cart entry, and the companion builds random sample
 * lists.
 */
package ir.eldeza.atma.main.shops.shop_products

import android.content.Context
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.Constants
import kotlin.random.Random

open class ProductModel(
    var id: Int,
    val name: String,
    val description: String?,
    val price: Int,
    protected val active: Int,
    @SerializedName("shop_id")
    var shopId: Int,
    @SerializedName("first_image_url")
    val firstImageUrl: String?,
) {
    /**
     * Typed Any because the value is either a String URL or an Int drawable id, so consumers must
     * accept both.
     */
    val image: Any
        get() {
            return firstImageUrl ?: R.drawable.img_loading_icon_product
        }

    fun toCartProductModel(count: Int = 0): CartProductModel {
        return CartProductModel(
            id, name, description, price, active, shopId, firstImageUrl,
            CartProductPivotModel(count)
        )
    }

    companion object {
        const val PRODUCT_NO_ID: Int = -1


        /**
         * For example, count 3 gives ids 1, 2, 3 with shopIds 0, 1, 2; active is 0 or 1 because
         * nextInt's upper bound is exclusive.
         */
        fun getDumpData(context: Context, count: Int): ArrayList<ProductModel> {
            val name = context.getString(R.string.text_product)
            val description = context.getString(R.string.sample_text_short_en)
            val data = ArrayList<ProductModel>()
            for (i in 0 until count) {
                data.add(
                    ProductModel(
                        id = i+1 ,
                        name = name + " " + Random.nextInt(110, 2000),
                        description = description,
                        price =  Random.nextInt(1000, 100_000),
                        active = Random.nextInt(0, 2),
                        shopId = i,
                        firstImageUrl = Constants.fakeImageUrls.random()
                    )
                )
            }
            return data
        }
    }

    /**
     * Only the value 1 counts as active, and any other number reads as inactive.
     */
    fun isActive() = (active == 1)
}
