// Stand-in for the persiandate library (saman.zamani.persiandate), which no registry here serves:
// a moment in the device's time zone, read in the Jalali calendar. The calendar conversion is
// handed on to com.github.mfathi91:persian-date-time.
package saman.zamani.persiandate

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import com.github.mfathi91.time.PersianDate as JalaliDate

class PersianDate(private val timeInMillis: Long) {

    constructor(date: Date) : this(date.time)

    private val dateTime: LocalDateTime =
        Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
    private val jalali: JalaliDate = JalaliDate.fromGregorian(dateTime.toLocalDate())

    val shYear: Int get() = jalali.year
    val shMonth: Int get() = jalali.monthValue
    val shDay: Int get() = jalali.dayOfMonth
    val hour: Int get() = dateTime.hour
    val minute: Int get() = dateTime.minute
    val second: Int get() = dateTime.second

    fun toDate(): Date = Date(timeInMillis)
}
