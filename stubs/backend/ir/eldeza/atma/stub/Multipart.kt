// Part of the stub backend (see StubBackend.kt): reads a multipart/form-data body, as the app sends
// its picture uploads.
package ir.eldeza.atma.stub

object Multipart {
    fun parse(body: ByteArray, contentType: String): Map<String, Request.Part> {
        val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray()
        val parts = mutableMapOf<String, Request.Part>()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val headersStart = start + boundary.size + 2
            val next = indexOf(body, boundary, headersStart)
            if (next < 0) break
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
            val headers = String(body, headersStart, headersEnd - headersStart).lines()
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            // A repeated field name keeps only its last part here, whereas multipart/form-data
            // lets several parts share one name.
            if (name != null)
                parts[name] = Request.Part(fileName, type, body.copyOfRange(headersEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
