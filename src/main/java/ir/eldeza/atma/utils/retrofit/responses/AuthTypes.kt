package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

/**
 * How a registered mobile signs in; `type` is the value that mobile-status answers and login sends.
 */
enum class AuthTypes(val type: String) {
    @SerializedName("password")
    PASSWORD("password"),

    @SerializedName("otp")
    OTP("otp")
}
