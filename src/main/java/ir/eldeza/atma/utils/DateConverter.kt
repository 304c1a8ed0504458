package ir.eldeza.atma.utils

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

object DateConverter {
    /***
     * To convert a gregorian date string to a formatted Persian date string in the Iran time zone
     * @param gregorianDateString, input pattern e.g. 2021-11-01T11:00:00.000000Z
     * @return Persian date formatted with persianDatePattern, using Farsi digits
     */

    fun convertGregorianToPersian(
        gregorianDateString: String,
        gregorianDatePattern: String = Constants.GREGORIAN_TIMESTAMP_PATTERN,
        persianDatePattern: String = "j F Y - H:i:s",
    ): String {
        // Parsing throws DateTimeParseException on mismatch. The default pattern takes the
        // fraction as the literal text .000000, so input like 2021-11-01T11:00:00.123456Z fails.
        val formatter = DateTimeFormatter.ofPattern(gregorianDatePattern)
        val time = ZonedDateTime.parse(gregorianDateString, formatter)
            .withZoneSameInstant(ZoneId.of("Iran"))

        // PersianDate reads a moment in the device's zone, so it is given the moment at which the
        // device's clock shows Iran's wall time.
        val persianTime = PersianDate(time.toLocalDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        // Digits come out as Farsi numerals, not ASCII.
        return PersianDateFormat.format(
            persianTime,
            persianDatePattern,
            PersianDateFormat.PersianDateNumberCharacter.FARSI
        )

    }

    /**
     * To parse a date and get a java.util.Date instance
     * @param datePattern, e.g. yy-MM-dd
     * @return parsed date as java.util.Date
     */
    fun parseDate(
        dateString: String,
        datePattern: String = Constants.GREGORIAN_DATE_PATTERN
    ): Date? {
        // A fresh formatter per call keeps SimpleDateFormat state unshared. It is lenient and uses
        // the default time zone, so 2021-13-01 rolls over to 2022-01-01; unparsable text throws
        // ParseException.
        return SimpleDateFormat(datePattern)
            .parse(dateString)
    }

    /**
     * To format an java.util.Date to a string date
     * @param date, an instance of java.util.Date class
     * @param datePattern, e.g. yy-MM-dd
     * @return formatted data
     */
    fun formatDate(
        date: Date,
        datePattern: String = Constants.GREGORIAN_DATE_PATTERN
    ): String =
        SimpleDateFormat(datePattern, DateFormatSymbols.getInstance())
            .format(date)

    fun gregorianToJalali(date: Date): PersianDate {
        return PersianDate(date)
    }

    fun jalaliToGregorian(date: PersianDate): Date {
        return date.toDate()
    }
}
