// Stand-in for the Persian date picker library: the picker's callbacks.
package ir.hamsaa.persiandatepicker.api

interface PersianPickerListener {
    fun onDateSelected(persianPickerDate: PersianPickerDate)
    fun onDismissed()
}
