/*
 * Shows upload progress in the shared alert dialog by replacing its loading text on every
 * callback. Error handling and context come unchanged from SweetAlertRequestListener.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.showLoading

abstract class SweetAlertProgressRequestListener<T>(private val sweetAlert: SweetAlertDialog,
                                                    fragmentManager: FragmentManager? = null
) : SweetAlertRequestListener<T>(sweetAlert, fragmentManager),
    ProgressRequestListener<T> {

    /**
     * Fills the percentage into the localized uploading string, so 42 gives that string with 42 in
     * place.
     */
    private fun getProgressText(percentage: Int): String {
        return context.getString(R.string.text_uploading_with_percent, percentage)
    }

    /**
     * Always starts at 0 percent; contentLength is not used.
     */
    override fun onStart(contentLength: Long) {
        sweetAlert.showLoading(getProgressText(0))
    }

    override fun onProgress(percentage: Int) {
        sweetAlert.showLoading(getProgressText(percentage))
    }
}
