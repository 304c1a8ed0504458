/*
 * Describes a user read by Gson from snake_case JSON keys. Display values are derived from the raw
 * fields on every read. The avatar falls back to a drawable id, and the phone is partly masked.
 * The birthday string is parsed to a Gregorian date and then formatted as a Jalali date.
 */
package ir.eldeza.atma.auth

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.DateConverter
import saman.zamani.persiandate.PersianDateFormat
import java.util.Date

open class UserModel(
    var id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    fullName: String?,
    @SerializedName("mobile")
    val phone: String,
    @SerializedName("nationalcode")
    val nationalCode: String?,
    @SerializedName("birthday")
    val dateOfBirthString: String?,
    @SerializedName("city")
    val cityId: Int?,
    val type: UserTypes,
    @SerializedName("avatar_url")
    val profilePictureUrl: String?,
) {
    /**
     * Returns either a URL string or a drawable resource id, so consumers must accept both types.
     */
    val image: Any
        get() = profilePictureUrl ?: R.drawable.ic_baseline_account_circle_80

    /**
     * Replaces indices 4 to 6 inclusive, so "09121234567" becomes "0912***4567". A phone shorter
     * than seven characters makes replaceRange throw.
     */
    val phoneSafe: String
        get() = phone.replaceRange(4..6, "***")

    // falls back to the trimmed first and last name when no full name is stored
    @SerializedName("full_name")
    var fullName: String? = fullName
        get() = field ?: "${firstName.trim()} ${lastName.trim()}".trim()
        private set

    val dateOfBirthGregorianDate: Date?
        get() = dateOfBirthString?.let { DateConverter.parseDate(it) }

    val dateOfBirthPersianDateString: String?
        get() = dateOfBirthString?.let {
            PersianDateFormat.format(
                dateOfBirthGregorianDate?.let { DateConverter.gregorianToJalali(it) },
                "Y/m/d",
                PersianDateFormat.PersianDateNumberCharacter.ENGLISH,
            )
        }

    companion object {
        const val USER_NO_ID = -1
        const val USER_NO_USERNAME = "NO_USERNAME"
    }
}
