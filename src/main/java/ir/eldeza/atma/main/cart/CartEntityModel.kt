/*
 * Holds one cart row from the server; Gson maps the snake_case created_at and updated_at keys onto
 * the timestamps.
 */
package ir.eldeza.atma.main.cart

import com.google.gson.annotations.SerializedName

data class CartEntityModel(
    val id: Int,
    val userId: Int,
    val productId: Int,
    val productName: String,
    val count: Int,
    val status: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
