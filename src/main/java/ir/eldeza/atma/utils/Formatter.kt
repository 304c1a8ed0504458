package ir.eldeza.atma.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Formatter {
    /**
     * Groups the digits by three and adds the money sign, e.g. 125000 gives "125,000 تومان".
     * @param price a Number, or a String holding one
     * @param decimalCount the most fraction digits shown; trailing zeros are dropped
     * @param addPositiveNegativeOnStart prefix a positive price with "+"
     */
    fun formatPrice(
        price: Any,
        moneySign: String,
        addMoneySignToEnd: Boolean,
        decimalCount: Int,
        addPositiveNegativeOnStart: Boolean
    ): String {
        val value = BigDecimal(Converter.Digits.faToEn(price.toString()).replace(",", "").trim())
        val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.ENGLISH)).apply {
            maximumFractionDigits = decimalCount
        }
        val sign = if (addPositiveNegativeOnStart && value.signum() > 0) "+" else ""
        val number = sign + format.format(value)
        return when {
            moneySign.isEmpty() -> number
            addMoneySignToEnd -> "$number $moneySign"
            else -> "$moneySign $number"
        }
    }

    /** Groups a card number by four: 6037991234567890 gives "6037 9912 3456 7890". */
    fun formatAsBankCardNumber(cardNumber: String, delimiter: Char): String =
        cardNumber.filterNot { it == delimiter || it == ' ' }.chunked(4).joinToString(delimiter.toString())
}
