package ir.eldeza.atma.utils

import ir.eldeza.atma.utils.Converter.Digits.numToEn
import java.math.BigInteger

/**
 * The checks of the app's forms. Persian and Arabic digits count as digits.
 */
object Validator {

    /** An Iranian mobile number: 09 and nine more digits. */
    fun validateMobile(mobile: String) = mobile.numToEn().matches(Regex("09\\d{9}"))

    /** A telephone: a mobile, a landline with its area code (0 and ten digits) or a local eight-digit number. */
    fun validateTelephone(phone: String) = phone.numToEn().matches(Regex("0\\d{10}|\\d{8}"))

    fun validatePassword(password: String) = password.length >= 6

    /** The one-time code that the server sends by SMS: four to six digits. */
    fun validateConfirmCode(code: String) = code.numToEn().matches(Regex("\\d{4,6}"))

    fun validateName(name: String) = name.isNotBlank() && name.trim().length >= 2

    fun validateNormalText(text: String) = text.isNotBlank()

    fun validateAddress(address: String) = address.isNotBlank() && address.trim().length >= 10

    fun validatePostalCode(postalCode: String) = postalCode.numToEn().matches(Regex("\\d{10}"))

    fun validatePrice(price: Int) = price > 0

    /**
     * Ten digits whose last one is the check digit: the sum of each of the first nine digits times
     * its place (10 down to 2), modulo 11, gives the check digit when under 2, else 11 less it.
     */
    fun validateNationalCode(nationalCode: String): Boolean {
        val code = nationalCode.numToEn()
        if (!code.matches(Regex("\\d{10}")) || code.all { it == code[0] }) return false
        val sum = (0..8).sumOf { (code[it] - '0') * (10 - it) } % 11
        val check = code[9] - '0'
        return if (sum < 2) check == sum else check == 11 - sum
    }

    /** Sixteen digits that pass the Luhn check. */
    fun validateBankCardNumber(cardNumber: String): Boolean {
        val digits = cardNumber.numToEn().filterNot { it == ' ' || it == '-' }
        if (!digits.matches(Regex("\\d{16}"))) return false
        val sum = digits.mapIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 0) 2 else 1)
            if (d > 9) d - 9 else d
        }.sum()
        return sum % 10 == 0
    }

    /**
     * An Iranian IBAN: IR and 24 digits, whose check digits make it 1 modulo 97.
     * @param withCountryCode whether the text starts with IR; without it, the 24 digits alone
     */
    fun validateBankShebaNumber(sheba: String, withCountryCode: Boolean): Boolean {
        val text = sheba.numToEn().replace(" ", "").uppercase()
        val digits = if (withCountryCode) {
            if (!text.startsWith("IR")) return false
            text.substring(2)
        } else text
        if (!digits.matches(Regex("\\d{24}"))) return false
        // IR is 18 27 in the IBAN check; the country code and check digits move to the end
        val rearranged = digits.substring(2) + "1827" + digits.substring(0, 2)
        return BigInteger(rearranged).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }
}
