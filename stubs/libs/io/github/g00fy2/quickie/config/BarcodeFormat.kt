// Stand-in for the quickie QR scanner library: the formats a scanner may accept.
package io.github.g00fy2.quickie.config

enum class BarcodeFormat {
    FORMAT_ALL_FORMATS,
    FORMAT_QR_CODE
}
