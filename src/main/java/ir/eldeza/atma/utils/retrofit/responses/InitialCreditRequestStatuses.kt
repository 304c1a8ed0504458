/*
 * Status of an initial credit request. SerializedName lets Gson map the wire values 1, 2 and 3 to
 * the constants, and each constant can produce a localized label.
 */
package ir.eldeza.atma.utils.retrofit.responses

import android.content.Context
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R

enum class InitialCreditRequestStatuses(val status: Int) {
    @SerializedName("1") CREATED(1),
    @SerializedName("2") REJECTED(2),
    @SerializedName("3") ACCEPTED(3);

    /**
     * An overload taking a Context, not an override of Any.toString(), so string templates still
     * print the constant name.
     */
    fun toString(context: Context): String {
        val stringId: Int = when(this) {
            CREATED -> R.string.initial_credit_request_status__created
            REJECTED -> R.string.initial_credit_request_status__rejected
            ACCEPTED -> R.string.initial_credit_request_status__accepted
        }

        return context.getString(stringId)
    }
}
