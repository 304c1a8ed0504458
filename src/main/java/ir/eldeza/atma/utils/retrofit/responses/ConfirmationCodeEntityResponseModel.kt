/*
 * Holds a token, user id and user type, mapping the keys user_id and user_type.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.auth.UserTypes

data class ConfirmationCodeEntityResponseModel(
	val token: String,
	@SerializedName("user_id")
	val userId: Int,
	@SerializedName("user_type")
	val userType: UserTypes
) {
	/**
	 * Copies token, userId and userType, in that order, into a new LoginEntityResponseModel.
	 */
	fun toLoginEntityResponseModel() = LoginEntityResponseModel(token, userId, userType)
}
