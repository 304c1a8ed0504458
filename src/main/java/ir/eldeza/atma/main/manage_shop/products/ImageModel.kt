/*
 * Holds one product image's id and its full URL, read from JSON field full_url.
 */
package ir.eldeza.atma.main.manage_shop.products

import com.google.gson.annotations.SerializedName

data class ImageModel(
    val id: Int,
    @SerializedName("full_url") val fullUrl: String,
)
