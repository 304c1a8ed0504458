// Stand-in for the Persian date picker library (ir.hamsaa.persiandatepicker), which no registry
// here serves: the date that the picker hands to its listener.
package ir.hamsaa.persiandatepicker.api

import java.util.Date

interface PersianPickerDate {
    val persianYear: Int
    val persianMonth: Int
    val persianDay: Int
    val gregorianDate: Date
}
