// Stand-in for the quickie QR scanner library (io.github.g00fy2.quickie), which no registry here
// serves: the result that ScanCustomCode hands back from the scanner stand-in.
package io.github.g00fy2.quickie

import io.github.g00fy2.quickie.content.QRContent

sealed class QRResult {
    class QRSuccess(val content: QRContent) : QRResult()
    object QRUserCanceled : QRResult()
    object QRMissingPermission : QRResult()
    class QRError(val exception: Exception) : QRResult()
}
