/*
 * Replaces the base class's plain server and network alerts with ones that let the user retry
 * through the supplied lambda or give up. onUnauthenticated keeps the base behavior. Both
 * overridden error paths go through the private showError, so button changes apply to both.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.showError
import retrofit2.Call

abstract class SweetAlertRepeatingRequestListener<T>(
    private val sweetAlert: SweetAlertDialog,
    private val repeatingLambdaOnError: () -> Unit,
    private val dieLambdaOnError: (() -> Unit)? = null,
    fragmentManager: FragmentManager? = null
) : SweetAlertRequestListener<T>(sweetAlert, fragmentManager) {

    /**
     * Falls back to a cannot-get-data message when the server sends none, unlike the base class's
     * generic server-error text.
     */
    override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
        showError(response.message ?: context.getString(R.string.text_cant_get_data))
    }

    /**
     * The throwable and call are ignored; nothing is retried here, and any retry happens only
     * through repeatingLambdaOnError when the user confirms.
     */
    override fun onNetworkError(t: Throwable, call: Call<T>) {
        showError(context.getString(R.string.text_something_wrong_check_internet))
    }

    // Offers a retry button, plus "back" when a die lambda is set, otherwise "ok"
    private fun showError(message: String) {
        // When dieLambdaOnError is null, the cancel click runs no caller code.
        sweetAlert.showError(
            message,
            confirmClickListener = { repeatingLambdaOnError() },
            confirmText = context.getString(R.string.text_retry),
            cancelClickListener = { dieLambdaOnError?.invoke() },
            cancelText = context.getString(if (dieLambdaOnError == null) R.string.text_ok else R.string.text_back)
        )
    }
}
