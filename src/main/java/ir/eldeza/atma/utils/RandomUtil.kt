package ir.eldeza.atma.utils

object RandomUtil {
    /**
     * Generates a random phone number with the specified prefix and total number of digits.
     *
     * @param prefix The prefix of the phone number.
     * @param totalNumbersCount The total number of digits in the phone number.
     * @return The generated phone number.
     */
    fun randomPhone(
        prefix: String = "09",
        totalNumbersCount: Int = 11,
    ): String {
        // With the defaults, "09" and 11 give 9 random digits. A prefix longer than
        // totalNumbersCount gives 0 digits, and the prefix is returned unchanged.
        val rest = Math.max(totalNumbersCount - prefix.length, 0)
        return prefix + randomNumbers(rest)
    }

    /**
     * Generates a random numeric string of the specified length.
     *
     * @param length The length of the random numeric string.
     * @return The generated random numeric string.
     */
    fun randomNumbers(length: Int): String {
        val numbers = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
        val result = StringBuilder()
        // When length is 0 or negative, the range is empty and the result is "".
        for (i in 1..length) {
            // Each digit is drawn independently from Kotlin's default Random, so leading zeros can
            // occur.
            result.append(numbers.random())
        }

        return result.toString()
    }
}
