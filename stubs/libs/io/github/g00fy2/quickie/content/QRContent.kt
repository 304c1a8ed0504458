// Stand-in for the quickie QR scanner library: what a scanned code holds.
package io.github.g00fy2.quickie.content

sealed class QRContent(val rawValue: String) {
    class Plain(rawValue: String) : QRContent(rawValue)
    class Url(rawValue: String, val title: String, val url: String) : QRContent(rawValue)

    companion object {
        /** A text with a URL scheme reads as a link, as a scanner types it; any other text is plain. */
        fun of(rawValue: String): QRContent =
            if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$").matches(rawValue.trim()))
                Url(rawValue, "", rawValue.trim())
            else
                Plain(rawValue)
    }
}
