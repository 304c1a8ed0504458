/*
 * Registration payload describing the new account, with the wallet held as a Float and activation
 * as a Boolean.
 */
package ir.eldeza.atma.utils.retrofit.responses

data class RegisterEntityResponseModel(
    val id: Int,
    val mobile: String,
    val fullName: String,
    val wallet: Float,
    val subscribeStatus: Int,
    val activated: Boolean,
    val referralCode: String
)
