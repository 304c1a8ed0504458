/*
 * Holds one slider entry from the server, with SerializedName renaming keys such as link to shopId
 * and text to description. getImageFullPath prefixes RequestUrls.DOMAIN to the image path and
 * keeps null as null.
 */
package ir.eldeza.atma.main.shops

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.utils.retrofit.RequestUrls

data class SlidersModel(
    val id: Int,
    @SerializedName("link")
    val shopId: Int,
    @SerializedName("text")
    val description: String,
    val image: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("shop")
    val shopName: String
) {

    fun getImageFullPath(): String? {
        return if (image == null) null else "${RequestUrls.DOMAIN}$image"
    }
}
