/*
 * Holds one shop as parsed from JSON, with Gson's SerializedName mapping server keys such as city,
 * industry and mobile onto the constructor properties, and adds helpers that the list rows and map
 * code read. getImage falls back to a bundled drawable when there is no banner. The coordinate
 * helpers treat a shop as located only when both latitude and longitude strings are present. The
 * companion builds random sample shops, and a shorter constructor fills the numeric ids with the
 * no-id markers.
 */
package ir.eldeza.atma.main.shops

import android.content.Context
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.Converter
import kotlin.random.Random

open class ShopModel(
    var id: Int,
    val name: String,
    val address: String,
    @SerializedName("city")
    val cityId: Int,
    @SerializedName("industry")
    val industryId: Int,
    @SerializedName("mobile")
    val phone: String,
    @SerializedName("first_image_url")
    val banner: String?,
    var latitude: String?,
    var longitude: String?,
    val description: String?
) {

    var provinceId: Int? = null

    companion object {

        const val SHOP_NO_ID = -1

        /**
         * Returns count shops with ids 1..count, and an empty list when count is 0; each shop
         * reuses one random number in 100..1999 for its name, address, city and industry.
         */
        fun getDumpData(context: Context, count: Int): ArrayList<ShopModel> {

            val shopName = context.getString(R.string.text_shop)
            val shopAddress = context.getString(R.string.text_address)
            val fakeData = Constants.fakeImageResources
            val shopDescription = context.getString(R.string.text_description)

            val shops: ArrayList<ShopModel> = ArrayList()

            for (item in 0 until count) {
                val randomNumber = Random.nextInt(100, 2000)
                shops.add(
                    ShopModel(
                        item + 1,
                        "$shopName $randomNumber",
                        "$shopAddress $randomNumber",
                        randomNumber,
                        randomNumber,
                        "0913000000",
                        "",
                        "31.8974",
                        "54.3569",
                        "$shopDescription $randomNumber"
                    )
                )
            }

            return shops
        }
    }

    /**
     * Leaves the shop with no city or industry by passing Constants.NO_ID and
     * IndustryModel.GUILD_NO_ID, and with no coordinates or description.
     */
    constructor(
        id: Int,
        shopName: String,
        shopAddress: String,
        shopImageUrl: String
    ) : this(
        id,
        shopName,
        shopAddress,
        Constants.NO_ID,
        IndustryModel.GUILD_NO_ID,
        "0913000000",
        shopImageUrl,
        null,
        null,
        null
    )

    // Resolves the appropriate data source for the image
     fun getImage(): Any {
        return banner ?: R.drawable.img_loading_icon_shop
    }

    // Formats latitude and longitude as "lat,lng"
     val latLng: String? get() {
        // For example, latitude "31.8974" and longitude "54.3569" give "31.8974,54.3569".
        return if (latLngIsValid) "$latitude,$longitude" else null
    }

    val latLngIsValid: Boolean
        get() = latitude != null && longitude != null

     fun getLatDouble(): Double? {
        // Throws NumberFormatException if the string, after numToEn, is not a number.
        return latitude?.let { Converter.Digits.run { it.numToEn() }.toDouble() }
    }
     fun getLngDouble(): Double? {
        return longitude?.let { Converter.Digits.run { it.numToEn() }.toDouble() }
    }

    override fun toString(): String {
        // Uses the runtime class name, so a subclass prints its own name.
        return this::class.simpleName + "(id=$id, name='$name')"
    }
}
