/*
 * Reads the current date from a new default-zone Calendar on each call, so separate year, month
 * and day calls each read the clock anew.
 */
package ir.eldeza.atma.utils

import java.util.Calendar
import java.util.Date

object DateUtil {

    fun getCurrentCalendar(): Calendar {
        return Calendar.getInstance()
    }

    fun getCurrentDate(): Date {
        return getCurrentCalendar().time
    }

    fun getCurrentYear(): Int {
        return getCurrentCalendar().get(Calendar.YEAR)
    }

    fun getCurrentMonth(): Int {
        // Calendar months start at zero, so January gives 0 + 1 = 1.
        return getCurrentCalendar().get(Calendar.MONTH) + 1
    }

    fun getCurrentDay(): Int {
        return getCurrentCalendar().get(Calendar.DAY_OF_MONTH)
    }

}
