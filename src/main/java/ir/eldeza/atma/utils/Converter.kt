/*
 * Converter gathers stateless helpers in a companion object: HTML to Spanned, display-unit
 * conversion from the system display metrics, reading content from a Uri or an InputStream, byte
 * counts as readable text, moving between JSONObject and string maps, millisecond durations as
 * clock text, and FileProvider Uris. The public byte formatter picks one of two private formatters
 * through ConvertBytesStandard. The nested Digits object swaps digit characters among the Latin,
 * Persian and Arabic-Indic sets, character by character. No state is kept between calls; the
 * metrics are read again on every call.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.content.FileProvider
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import org.json.JSONObject

class Converter {

    /**
     * SI steps by 1000 with the prefixes kMGTPE and unit "B"; Binary steps by 1024 with KMGTPE and
     * unit "iB".
     */
    enum class ConvertBytesStandard {
        SI,
        Binary
    }

    companion object {



        /**
         * Converts an HTML string to a `Spanned` object that can be used in an `EditText` or other text view.
         *
         * @param html The HTML string to convert.
         * @return The `Spanned` object.
         */
        fun convertHtmlToSpanned(html: String): Spanned {
            // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from API 24 (N), so
            // older devices use the one-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
        }


        fun convertDpToPx(dp: Int): Int {
            // Resources.getSystem() gives the default display's metrics, not the ones a Context
            // may override. toInt truncates: 3 dp at density 2.625 is 7.875, returned as 7.
            val density = Resources.getSystem().displayMetrics.density
            return (dp * density).toInt()
        }

        fun convertPxToDp(px: Int): Int {
            val density = Resources.getSystem().displayMetrics.density
            return (px / density).toInt()
        }

        fun convertSpToPx(sp: Int): Float {
            // scaledDensity includes the user's font-size setting, so the result changes with that
            // setting as well as with the screen.
            val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
            return sp * scaledDensity
        }

        fun convertPxToSp(px: Int): Float {
            val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
            return px / scaledDensity
        }

        /**
         * Reads the whole content into memory. It returns null when openInputStream returns null,
         * and exceptions from opening or reading reach the caller.
         */
        fun convertUriToByteArray(context: Context, uri: Uri): ByteArray? {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                return inputStream?.buffered()?.use { it.readBytes() }
            } finally {
                inputStream?.close()
            }
        }

        /**
         * Only the path part of the Uri is used, and the !! throws when the Uri has no path.
         */
        fun convertUriToFile(uri: Uri): File = File(uri.path!!)

        fun convertBytesToHumanReadable(
            bytes: Long,
            standard: ConvertBytesStandard = ConvertBytesStandard.SI,
            decimalNumbersCount: Int = 1
        ): String {
            return when (standard) {
                ConvertBytesStandard.SI -> convertBytesToHumanReadableByteCountInSI(
                    bytes,
                    decimalNumbersCount
                )

                ConvertBytesStandard.Binary -> convertBytesToHumanReadableByteCountInBinary(
                    bytes,
                    decimalNumbersCount
                )
            }
        }

        private fun convertBytesToHumanReadableByteCountInSI(
            bytes: Long,
            decimalNumbersCount: Int,
        ): String {
            // Values strictly between -1000 and 1000 are printed as raw bytes, so 999 gives "999
            // B".
            if (bytes > -1000 && bytes < 1000) {
                return "$bytes B"
            }
            // The cursor starts at k because the format below divides by 1000.0 once more.
            val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
            var newBytes = bytes
            // Each pass divides by 1000 and moves one prefix up. 1,500,000 becomes 1500 at M and
            // prints "1.5 MB". 999,999 also passes the 999950 bound, becomes 999 at M and prints
            // "1.0 MB" rather than "1000.0 kB".
            while (newBytes <= -999950 || newBytes >= 999950) {
                newBytes /= 1000
                ci.next()
            }
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.${decimalNumbersCount}f %cB", newBytes / 1000.0, ci.current())
        }

        private fun convertBytesToHumanReadableByteCountInBinary(
            bytes: Long,
            decimalNumbersCount: Int,
        ): String {
            // The absolute value of Long.MIN_VALUE overflows a Long, so it is mapped to
            // Long.MAX_VALUE.
            val absBytes = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(bytes)
            if (absBytes < 1024) {
                return "$bytes B"
            }
            var value = absBytes
            val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
            var i = 40
            // Each pass shifts right by 10, which divides by 1024, and advances the prefix. The
            // loop stops when absBytes no longer exceeds the constant shifted by i, or after the i
            // = 0 pass.
            while (i >= 0 && absBytes > 0xfffccccccccccccL shr i) {
                value = value shr 10
                ci.next()
                i -= 10
            }
            // The loop works on the magnitude, so the sign of the input is put back here before
            // formatting.
            value *= java.lang.Long.signum(bytes).toLong()
            // For example, 1536 stays at K and prints 1536 / 1024.0 as "1.5 KiB".
            return java.lang.String.format(
                "%.${decimalNumbersCount}f %ciB",
                value / 1024.0,
                ci.current(),
            )
        }

        fun convertJsonObjectToMutableMap(jsonObject: JSONObject): MutableMap<String, String> {
            val mutableMap = mutableMapOf<String, String>()
            for (key in jsonObject.keys()) {
                // getString turns values that are not strings into their text form, so nested
                // objects end up as JSON text in the map.
                val value = jsonObject.getString(key)
                mutableMap[key] = value
            }
            return mutableMap
        }

        fun convertMutableMapToJsonObject(map: Map<String, String>): JSONObject {
            val jsonObject = JSONObject()
            for ((key, value) in map) {
                jsonObject.put(key, value)
            }
            return jsonObject
        }

        fun convertInputStreamToString(inputStream: InputStream): String {
            // readLine() drops line terminators, so all lines are joined with no separators. An
            // IOException is passed on to the caller after the stream is closed.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            try {
                var line = bufferedReader.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bufferedReader.readLine()
                }
            } catch (exception: IOException) {
                throw exception
            } finally {
                try {
                    inputStream.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            return stringBuilder.toString()
        }

        /**
         * Converts a time value in milliseconds to a normal time format.
         *
         * @param milliseconds The total number of milliseconds to convert.
         * @return The formatted time string in the format "mm:ss" or "hh:mm:ss".
         */
        fun convertMillisecondToNormalTimeFormat(milliseconds: Long): String {
            // Integer division drops the remaining milliseconds, so 61,999 ms is 61 s and prints
            // "01:01".
            val totalSeconds = (milliseconds / 1000) // Convert to seconds
            // Hours do not wrap at 24. For example, 90,000,000 ms is 90000 s, which prints
            // "25:00:00".
            val hours = totalSeconds / 3600 // Calculate hours
            val minutes = (totalSeconds / 60) % 60 // Calculate minutes
            val seconds = totalSeconds % 60 // Calculate seconds

            // Under an hour, the shorter mm:ss form is used.
            return if (hours != 0L) {
                "%02d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%02d:%02d".format(minutes, seconds)
            }
        }

        /**
         * The authority must match a FileProvider declared in the manifest, and the file must lie
         * under its configured paths; otherwise getUriForFile throws IllegalArgumentException.
         */
        fun convertFileToSharableUri(context: Context, file: File): Uri {
            return FileProvider.getUriForFile(
                context,
                Constants.FILE_PROVIDER_AUTHORITY,
                file
            )
        }

    }

    /**
     * Obj for convert Strings numbers to fa/ar/en numbers
     */
    object Digits {

        /**
         * number digits to convert
         */
        private const val en = "0123456789"
        private const val fa = "۰۱۲۳۴۵۶۷۸۹"
        private const val ar = "٠١٢٣٤٥٦٧٨٩"

        /**
         * Without UNICODE_CHARACTER_CLASS, \d in Java regex matches only ASCII 0-9, so the parsed
         * value always indexes within the ten-character tables.
         */
        fun enToFa(string: String): String = string.replace(Regex("\\d")) { fa[it.value.toInt()].toString() }
        fun enToAr(string: String): String = string.replace(Regex("\\d")) { ar[it.value.toInt()].toString() }
        /**
         * The position of a matched digit in its table equals its value, so indexOf gives the
         * index into the target table.
         */
        fun faToEn(string: String): String = string.replace(Regex("[۰-۹]")) { en[fa.indexOf(it.value)].toString() }
        fun faToAr(string: String): String = string.replace(Regex("[۰-۹]")) { ar[fa.indexOf(it.value)].toString() }
        fun arToEn(string: String): String = string.replace(Regex("[٠-٩]")) { en[ar.indexOf(it.value)].toString() }
        fun arToFa(string: String): String = string.replace(Regex("[٠-٩]")) { fa[ar.indexOf(it.value)].toString() }

        fun String.numEnToFa(): String = enToFa(this)
        fun String.numEnToAr(): String = enToAr(this)

        fun String.numFaToEn(): String = faToEn(this)
        fun String.numFaToAr(): String = faToAr(this)

        fun String.numArToEn(): String = arToEn(this)
        fun String.numArToFa(): String = arToFa(this)

        /**
         * The Arabic-Indic digits are converted first and then the Latin ones, so mixed input such
         * as "1٢" comes out with Persian digits only.
         */
        fun String.numToFa(): String = enToFa(arToFa(this))
        fun String.numToAr(): String = enToAr(faToAr(this))
        fun String.numToEn(): String = faToEn(arToEn(this))
    }
}
