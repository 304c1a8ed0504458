package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

/**
 * Reads the JSON key type into an AuthTypes value named authType.
 */
data class CheckMobileStatusEntityResponseModel(
    @SerializedName("type")
    val authType: AuthTypes
)
