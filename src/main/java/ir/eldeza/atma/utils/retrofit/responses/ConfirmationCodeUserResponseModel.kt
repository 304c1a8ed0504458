/*
 * Holds user fields that Gson reads under their exact Kotlin names, as none carries
 * SerializedName; referUser stays untyped Any.
 */
package ir.eldeza.atma.utils.retrofit.responses

data class ConfirmationCodeUserResponseModel(
	val id: Int,
	val mobile: String,
	val activated: Boolean,
	val subscribeStatus: Int,
	val fullName: String,
	val wallet: Float,
	val referralCode: String,
	val referUser: Any,
	val pivot: Int
)
