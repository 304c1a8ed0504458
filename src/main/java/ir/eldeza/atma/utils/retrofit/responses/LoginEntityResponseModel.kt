/*
 * Login payload: a token plus the user's id and type, read from JSON keys "user_id" and
 * "user_type".
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.auth.UserTypes

data class LoginEntityResponseModel(
    val token: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_type") val userType: UserTypes
)
