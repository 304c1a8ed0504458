/*
 * Pairs an image id with the URL Gson reads from full_url.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

data class ServerImageModel(
    val id: Int,
    @SerializedName("full_url")
    val url: String
)
