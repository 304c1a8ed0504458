// Stand-in for the persiandate library: formats a PersianDate with the pattern letters that the
// app uses (Y year, m/n month, d/j day, F month name, H/i/s time); other characters stay as they are.
package saman.zamani.persiandate

object PersianDateFormat {

    enum class PersianDateNumberCharacter { ENGLISH, FARSI }

    private val monthNames = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    )

    fun format(date: PersianDate?, pattern: String, numberCharacter: PersianDateNumberCharacter): String {
        if (date == null) return ""
        val text = pattern.map { letter ->
            when (letter) {
                'Y' -> date.shYear.toString()
                'm' -> date.shMonth.toString().padStart(2, '0')
                'n' -> date.shMonth.toString()
                'd' -> date.shDay.toString().padStart(2, '0')
                'j' -> date.shDay.toString()
                'F' -> monthNames[date.shMonth - 1]
                'H' -> date.hour.toString().padStart(2, '0')
                'i' -> date.minute.toString().padStart(2, '0')
                's' -> date.second.toString().padStart(2, '0')
                else -> letter.toString()
            }
        }.joinToString("")
        return if (numberCharacter == PersianDateNumberCharacter.FARSI)
            text.map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
        else text
    }
}
