/*
 * Checks two conversions: the server's UTC timestamps to a Persian date and time written in Farsi
 * digits, and a user's birthday to a Jalali string. The device's default zone is captured when the
 * test instance is built. It is set to Asia/Tehran before each test and restored after, so a test
 * that moves it elsewhere cannot affect the others.
 */
package ir.eldeza.atma.utils

import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.auth.UserTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class DateConverterTest {
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun onIranianPhone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun serverTimeBecomesPersianDateWithFarsiDigits() {
        assertEquals(
            "۱۰ آبان ۱۴۰۰ - ۱۴:۳۰:۰۰",
            DateConverter.convertGregorianToPersian("2021-11-01T11:00:00.000000Z")
        )
    }

    @Test
    fun serverTimeIsIranTimeOnAPhoneSetToAnotherZone() {
        // The output is the same under a Berlin default, so the conversion does not follow the
        // device's zone: 11:00 UTC is shown as 14:30, three and a half hours later.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        assertEquals(
            "۱۰ آبان ۱۴۰۰ - ۱۴:۳۰:۰۰",
            DateConverter.convertGregorianToPersian("2021-11-01T11:00:00.000000Z")
        )
    }

    @Test
    fun birthdayIsShownInTheJalaliCalendar() {
        fun user(birthday: String?) =
            UserModel(1, "Ali", "Rezaei", null, "09121234567", null, birthday, null, UserTypes.NORMAL, null)

        // The two birthdays fall on the first and last day of one Jalali year, and a null birthday
        // gives null instead of throwing.
        assertEquals("1369/01/01", user("1990-03-21").dateOfBirthPersianDateString)
        assertEquals("1369/12/29", user("1991-03-20").dateOfBirthPersianDateString)
        assertNull(user(null).dateOfBirthPersianDateString)
    }
}
