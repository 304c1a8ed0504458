// Stand-in for the Persian date picker library: a dialog with year, month and day pickers in the
// Jalali calendar (conversion handed on to com.github.mfathi91:persian-date-time). The positive
// button hands the picked date to the listener; dismissing the dialog calls onDismissed.
package ir.hamsaa.persiandatepicker

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import java.time.ZoneId
import java.util.Date
import com.github.mfathi91.time.PersianDate as JalaliDate

class PersianDatePickerDialog(private val context: Context) {
    private var positiveButtonText = "OK"
    private var negativeButtonText = "Cancel"
    private var minYear = 1300
    private var maxYear = -1
    private var initDate = Date()
    private var listener: PersianPickerListener? = null

    fun setPositiveButtonString(text: String) = apply { positiveButtonText = text }
    fun setNegativeButton(text: String) = apply { negativeButtonText = text }
    /**
     * Ignored here, like setTitleType and setShowInBottomSheet; the library uses them for a today
     * button, the title's form and a bottom sheet.
     */
    fun setTodayButtonVisible(visible: Boolean) = this
    /** -1 stands for the current year. */
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setMinYear(year: Int) = apply { minYear = year }
    fun setTitleType(titleType: Int) = this
    fun setShowInBottomSheet(show: Boolean) = this
    fun setInitDate(date: Date) = apply { initDate = date }
    fun setListener(listener: PersianPickerListener) = apply { this.listener = listener }

    fun show(): AlertDialog {
        val initial = JalaliDate.fromGregorian(initDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        val lastYear = if (maxYear == -1) JalaliDate.now().year else maxYear
        val year = picker(minYear, lastYear, initial.year.coerceIn(minYear, lastYear))
        val month = picker(1, 12, initial.monthValue)
        // Days run 1 to 31 whatever the month, unlike the library, which limits them to the month;
        // the positive button cuts Mehr 31 to Mehr 30.
        val day = picker(1, 31, initial.dayOfMonth)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(year)
            addView(month)
            addView(day)
        }
        return AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(positiveButtonText) { _, _ ->
                val length = JalaliDate.of(year.value, month.value, 1).lengthOfMonth()
                listener?.onDateSelected(pickedDate(JalaliDate.of(year.value, month.value, day.value.coerceAtMost(length))))
            }
            .setNegativeButton(negativeButtonText, null)
            .setOnDismissListener { listener?.onDismissed() }
            .show()
    }

    private fun picker(min: Int, max: Int, value: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        this.value = value
    }

    private fun pickedDate(date: JalaliDate) = object : PersianPickerDate {
        override val persianYear = date.year
        override val persianMonth = date.monthValue
        override val persianDay = date.dayOfMonth
        override val gregorianDate: Date =
            Date.from(date.toGregorian().atStartOfDay(ZoneId.systemDefault()).toInstant())
    }
}
