// Stand-in for the quickie QR scanner library's scanner screen. A device stand-in: this machine
// has no camera, so it reads no code and answers with an error; whoever plays the camera (a test)
// answers the launch with RESULT_OK and EXTRA_RESULT_VALUE, the text that the camera read.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class QRScannerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_ERROR, Intent().putExtra(EXTRA_RESULT_ERROR, "No camera on this device."))
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "quickie-config"
        const val EXTRA_RESULT_VALUE = "quickie-value"
        const val EXTRA_RESULT_ERROR = "quickie-error"
        const val RESULT_MISSING_PERMISSION = Activity.RESULT_FIRST_USER + 1
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 2
    }
}
