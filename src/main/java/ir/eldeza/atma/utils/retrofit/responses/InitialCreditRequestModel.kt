/*
 * Single initial credit request as the server sends it, with display values derived from it: the
 * creation time shown as a Persian calendar string, and a color for the status.
 */
package ir.eldeza.atma.utils.retrofit.responses

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.DateConverter

data class InitialCreditRequestModel(
    val id: Int,
    val price: Int,
    val status: InitialCreditRequestStatuses,
    @SerializedName("created_at") val createdAt: String,
) {
    /**
     * Recomputed from createdAt on every read; nothing is cached.
     */
    val persianDateTime: String
        get() = DateConverter.convertGregorianToPersian(createdAt)

    /**
     * Color resource id, not a resolved color: gray for CREATED and REJECTED, green for ACCEPTED.
     */
    val statusColor: Int
        get() {
            var color = R.color.gray

            when(status) {
                InitialCreditRequestStatuses.CREATED, InitialCreditRequestStatuses.REJECTED -> {
                    color = R.color.gray
                }
                InitialCreditRequestStatuses.ACCEPTED -> {
                    color = R.color.green
                }
            }

            return color
        }

    /**
     * Resolves statusColor against the app resources with no theme; the result may be null.
     */
    fun getStatusColorStateList(context: Context): ColorStateList? {
        return ResourcesCompat.getColorStateList(context.resources, statusColor, null)
    }
}
