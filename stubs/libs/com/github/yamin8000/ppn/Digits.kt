// Stand-in for the ppn library (com.github.yamin8000.ppn), which no registry here serves: spells a
// whole number in Persian words, e.g. 1250 -> "یک هزار و دویست و پنجاه".
package com.github.yamin8000.ppn

import java.math.BigInteger

object Digits {
    private val ones = arrayOf("", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه")
    private val teens = arrayOf(
        "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"
    )
    private val tens = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    private val hundreds = arrayOf("", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد")
    private val scales = arrayOf("", "هزار", "میلیون", "میلیارد", "تریلیون", "کوادریلیون")
    private const val AND = " و "

    /** @return the words, or null when the text is not a whole number that this can spell */
    fun spell(number: String): String? {
        val digits = number.trim()
        if (!digits.matches(Regex("-?[0-9]+"))) return null
        var value = BigInteger(digits)
        val negative = value.signum() < 0
        value = value.abs()
        if (value.signum() == 0) return "صفر"
        val groups = mutableListOf<String>()
        var scale = 0
        while (value.signum() > 0) {
            if (scale >= scales.size) return null
            val group = value.mod(BigInteger.valueOf(1000)).toInt()
            if (group != 0)
                groups.add(0, spellGroup(group) + if (scale > 0) " " + scales[scale] else "")
            value = value.divide(BigInteger.valueOf(1000))
            scale++
        }
        return (if (negative) "منفی " else "") + groups.joinToString(AND)
    }

    private fun spellGroup(number: Int): String {
        val parts = mutableListOf<String>()
        if (number >= 100) parts.add(hundreds[number / 100])
        val rest = number % 100
        when {
            rest >= 20 -> {
                parts.add(tens[rest / 10])
                if (rest % 10 != 0) parts.add(ones[rest % 10])
            }
            rest >= 10 -> parts.add(teens[rest - 10])
            rest > 0 -> parts.add(ones[rest])
        }
        return parts.joinToString(AND)
    }
}
