package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

/**
 * Reads the JSON key order_id into the integer orderId.
 */
data class CreateOrderEntityResponseModel(
	@SerializedName("order_id")
	val orderId: Int
)
