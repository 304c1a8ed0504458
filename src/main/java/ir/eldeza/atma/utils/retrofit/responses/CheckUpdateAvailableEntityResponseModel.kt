package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

/**
 * Reports whether an update is needed and whether it is required, plus an update link that may be
 * null.
 */
data class CheckUpdateAvailableEntityResponseModel(
	@SerializedName(value = "update_needed")
	val updateNeeded: Boolean,
	val required: Boolean,
	@SerializedName(value = "update_link")
	val updateLink: String?
)
