/*
 * Gives request listeners default failure handling that reports each error in one shared alert
 * dialog. Subclasses supply only onResponse and may override the error methods. The optional
 * fragment manager is used only on the unauthenticated path.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.showError
import retrofit2.Call

abstract class SweetAlertRequestListener<T>(private val sweetAlert: SweetAlertDialog,
                                            private val fragmentManager: FragmentManager? = null) :
    RequestListener<T> {

    /**
     * Read from the dialog on each access, so every string is loaded through the dialog's context.
     */
    protected val context: Context
        get() = sweetAlert.context


    /**
     * Uses the server's message when present, otherwise a generic server-error string.
     */
    override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
        sweetAlert.showError(
            response.message ?: context.getString(R.string.text_server_error)
        )
    }

    /**
     * The throwable and call are not inspected, so every network failure shows the same
     * check-your-connection message.
     */
    override fun onNetworkError(t: Throwable, call: Call<T>) {
        sweetAlert.showError(
            context.getString(R.string.text_something_wrong_check_internet)
        )
    }

    /**
     * Shows the server message as it is, which may be null. Utils.handleUnauthenticatedUser runs
     * only when the user confirms, and it receives the fragment manager, which may be null.
     */
    override fun onUnauthenticated(response: DefaultServerResponseModelWithoutEntity) {
        sweetAlert.showError(
            response.message,
            confirmClickListener = {
                Utils.handleUnauthenticatedUser(context, fragmentManager)
            }
        )
    }
}
