// Stand-in for the quickie QR scanner library: the activity-result contract that opens the scanner
// (QRScannerActivity, a device stand-in with no camera) and turns its answer into a QRResult.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.config.ScannerConfig
import io.github.g00fy2.quickie.content.QRContent

class ScanCustomCode : ActivityResultContract<ScannerConfig, QRResult>() {

    override fun createIntent(context: Context, input: ScannerConfig): Intent =
        Intent(context, QRScannerActivity::class.java)
            .putExtra(QRScannerActivity.EXTRA_CONFIG, input)

    override fun parseResult(resultCode: Int, intent: Intent?): QRResult {
        val rawValue = intent?.getStringExtra(QRScannerActivity.EXTRA_RESULT_VALUE)
        return when {
            resultCode == Activity.RESULT_OK && rawValue != null ->
                QRResult.QRSuccess(QRContent.of(rawValue))
            resultCode == QRScannerActivity.RESULT_MISSING_PERMISSION -> QRResult.QRMissingPermission
            resultCode == QRScannerActivity.RESULT_ERROR ->
                QRResult.QRError(IllegalStateException(intent?.getStringExtra(QRScannerActivity.EXTRA_RESULT_ERROR)))
            else -> QRResult.QRUserCanceled
        }
    }
}
