/*
 * Configures SweetAlertDialog popups for loading, warning, error and success states. Each state
 * has a core function that reconfigures a dialog passed in. Its overloads either resolve string
 * resource ids first or create a fresh dialog with newDialog, and all of them delegate to that
 * core. The core functions reset the alert type, title, buttons and listeners, make the dialog
 * non-cancelable and show it, so one dialog object can be moved from one state to the next, for
 * example from loading to error. A null title dismisses the dialog instead of showing it, and
 * fixButtons sets the button layout either at once or when the dialog is next shown.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.StringRes
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R

/**
 * Holds no state of its own; every function works only on the dialog passed in or the one
 * newDialog creates.
 */
object Dialogs {
    /**
     * Turns the given dialog into a progress spinner with no cancel listener. It is made
     * non-cancelable, so the caller has to dismiss it or switch the same object to another state
     * with showWarning, showError or showSuccess. The default title is read from the dialog's own
     * context when the call is made.
     */
    fun showLoading(
        dialogObj: SweetAlertDialog,
        title: String? = dialogObj.context.getString(R.string.text_please_wait),
        dismissBeforeShow: Boolean = false
    ) {
        // Lets the caller hide a dialog that is already showing before it is reconfigured; the
        // show call at the end displays it again.
        if (dismissBeforeShow) {
            dialogObj.dismiss()
        }

        // Runs on every reconfiguration. If the dialog is already showing, the layout is applied
        // at once; otherwise it is applied on the next show.
        dialogObj.fixButtons()
        dialogObj.changeAlertType(SweetAlertDialog.PROGRESS_TYPE)
        dialogObj.setTitleText(title)

        // Clears any cancel listener and text left over from an earlier warning or error state on
        // a reused dialog. Whether the cancel button shows is then decided from the cancel text
        // read back from the dialog.
        dialogObj.setCancelClickListener(null)
        dialogObj.setCancelText(null)
        dialogObj.showCancelButton(!dialogObj.cancelText.isNullOrBlank())

        dialogObj.setCancelable(false)

        dialogObj.show()
    }

    /**
     * The new dialog starts as WARNING_TYPE, and the core call switches it to PROGRESS_TYPE
     * straight away.
     */
    fun showLoading(context: Context, title: String?) {
        showLoading(newDialog(context, SweetAlertDialog.WARNING_TYPE), title)
    }

    /**
     * A null title dismisses the dialog and returns, so a caller can pass a message that may be
     * missing. Otherwise the title is passed through ellipsizeEnd with MAX_CHARS_FOR_TITLE. Each
     * button listener dismisses the dialog before the caller's callback runs, so the callback gets
     * a dismissed dialog and may call another show function on it.
     */
    fun showWarning(
        dialogObj: SweetAlertDialog,
        title: String?,

        dismissBeforeShow: Boolean = false,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        cancelText: String = dialogObj.context.getString(R.string.text_cancel),

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = dialogObj.context.getString(R.string.text_ok)
    ) {
        if (title == null) {
            dialogObj.dismiss()
            return
        }

        if (dismissBeforeShow) {
            dialogObj.dismiss()
        }

        dialogObj.fixButtons()
        dialogObj.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        dialogObj.setTitleText(title.ellipsizeEnd(MAX_CHARS_FOR_TITLE))

        dialogObj.setConfirmText(confirmText)
        // Dismissing comes first so the callback is free to show this same dialog again in a new
        // state.
        dialogObj.setConfirmClickListener {
            dialogObj.dismiss()
            confirmClickListener?.invoke(it)
        }

        // The cancel button appears only when a cancel listener is given; cancelText on its own
        // has no effect. For example, showWarning(d, "x", cancelText = "No") shows only the
        // confirm button.
        if (cancelClickListener == null) {
            dialogObj.showCancelButton(false)
            dialogObj.setCancelText(null)
            dialogObj.setCancelClickListener(null)
        } else {
            dialogObj.showCancelButton(true)
            dialogObj.setCancelText(cancelText)
            dialogObj.setCancelClickListener {
                dialogObj.dismiss()
                cancelClickListener.invoke(it)
            }
        }

        dialogObj.setCancelable(false)

        dialogObj.show()
    }

    /**
     * Resolves all three resource ids from the dialog's context before delegating. Because the
     * title here is a resolved id and never null, the core's dismiss-and-return path cannot be
     * reached from this overload.
     */
    fun showWarning(
        dialogObj: SweetAlertDialog,
        @StringRes title: Int,

        dismissBeforeShow: Boolean = false,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes cancelText: Int = R.string.text_cancel,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes confirmText: Int = R.string.text_ok
    ) {
        val title = dialogObj.context.getString(title)
        val cancelText = dialogObj.context.getString(cancelText)
        val confirmText = dialogObj.context.getString(confirmText)

        showWarning(
            dialogObj,
            title,

            dismissBeforeShow,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Always builds a new dialog, so dismissBeforeShow is passed as false.
     */
    fun showWarning(
        context: Context,
        title: String,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        cancelText: String = context.getString(R.string.text_cancel),

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = context.getString(R.string.text_ok)
    ) {
        showWarning(
            newDialog(context, SweetAlertDialog.WARNING_TYPE),
            title,

            false,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Creates a new dialog and hands the raw ids to the dialog-based resource overload, which
     * resolves them.
     */
    fun showWarning(
        context: Context,
        @StringRes title: Int,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes cancelText: Int = R.string.text_cancel,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes confirmText: Int = R.string.text_ok
    ) {
        showWarning(
            newDialog(
                context,
                SweetAlertDialog.WARNING_TYPE
            ),
            title,

            false,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Follows the same steps as the core showWarning, except that the alert type is ERROR_TYPE. A
     * null title dismisses the dialog, the cancel button appears only when a cancel listener is
     * given, and both listeners dismiss before calling back.
     */
    fun showError(
        dialogObj: SweetAlertDialog,
        title: String?,

        dismissBeforeShow: Boolean = false,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        cancelText: String = dialogObj.context.getString(R.string.text_cancel),

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = dialogObj.context.getString(R.string.text_ok)
    ) {
        if (title == null) {
            dialogObj.dismiss()
            return
        }

        if (dismissBeforeShow) {
            dialogObj.dismiss()
        }

        dialogObj.changeAlertType(SweetAlertDialog.ERROR_TYPE)
        dialogObj.setTitleText(title.ellipsizeEnd(MAX_CHARS_FOR_TITLE))
        dialogObj.fixButtons()

        dialogObj.setConfirmText(confirmText)
        dialogObj.setConfirmClickListener {
            dialogObj.dismiss()
            confirmClickListener?.invoke(it)
        }

        if (cancelClickListener == null) {
            dialogObj.showCancelButton(false)
            dialogObj.setCancelText(null)
            dialogObj.setCancelClickListener(null)
        } else {
            dialogObj.showCancelButton(true)
            dialogObj.setCancelText(cancelText)
            dialogObj.setCancelClickListener {
                dialogObj.dismiss()
                cancelClickListener.invoke(it)
            }
        }

        dialogObj.setCancelable(false)

        dialogObj.show()
    }

    /**
     * Resolves the title, cancel and confirm ids from the dialog's context, then calls the String
     * core.
     */
    fun showError(
        dialogObj: SweetAlertDialog,
        @StringRes title: Int,

        dismissBeforeShow: Boolean = false,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes cancelText: Int = R.string.text_cancel,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes confirmText: Int = R.string.text_ok
    ) {
        val title = dialogObj.context.getString(title)
        val cancelText = dialogObj.context.getString(cancelText)
        val confirmText = dialogObj.context.getString(confirmText)

        showError(
            dialogObj,
            title,

            dismissBeforeShow,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * The dialog is created as WARNING_TYPE, and the core switches it to ERROR_TYPE before showing
     * it.
     */
    fun showError(
        context: Context,
        title: String,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        cancelText: String = context.getString(R.string.text_cancel),

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = context.getString(R.string.text_ok)
    ) {
        showError(
            newDialog(context, SweetAlertDialog.WARNING_TYPE),
            title,

            false,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Creates a new dialog and passes the ids on to the dialog-based resource overload of
     * showError.
     */
    fun showError(
        context: Context,
        @StringRes title: Int,

        cancelClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes cancelText: Int = R.string.text_cancel,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        @StringRes confirmText: Int = R.string.text_ok
    ) {
        showError(
            newDialog(context, SweetAlertDialog.WARNING_TYPE),
            title,
            false,

            cancelClickListener,
            cancelText,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Shows a single confirm button. The cancel text is cleared, so the visibility check below
     * sees blank text and the cancel button is hidden. As in the other states, a null title
     * dismisses the dialog and the confirm listener dismisses before its callback runs.
     */
    fun showSuccess(
        dialogObj: SweetAlertDialog,
        title: String?,

        dismissBeforeShow: Boolean = false,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = dialogObj.context.getString(R.string.text_ok)
    ) {
        if (title == null) {
            dialogObj.dismiss()
            return
        }

        if (dismissBeforeShow) {
            dialogObj.dismiss()
        }

        dialogObj.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        dialogObj.setTitleText(title.ellipsizeEnd(MAX_CHARS_FOR_TITLE))
        dialogObj.fixButtons()

        dialogObj.setConfirmText(confirmText)

        dialogObj.setCancelText(null)
        dialogObj.showCancelButton(!dialogObj.cancelText.isNullOrBlank())

        dialogObj.setConfirmClickListener {
            dialogObj.dismiss()
            confirmClickListener?.invoke(it)
        }

        dialogObj.setCancelable(false)

        dialogObj.show()
    }

    /**
     * Only the title is a resource id here; confirmText is already a String and is passed through
     * unchanged.
     */
    fun showSuccess(
        dialogObj: SweetAlertDialog,
        @StringRes title: Int,

        dismissBeforeShow: Boolean = false,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = dialogObj.context.getString(R.string.text_ok)
    ) {
        showSuccess(
            dialogObj,
            dialogObj.context.getString(title),

            dismissBeforeShow,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Builds a WARNING_TYPE dialog that the core switches to SUCCESS_TYPE.
     */
    fun showSuccess(
        context: Context,
        title: String,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = context.getString(R.string.text_ok)
    ) {
        showSuccess(
            newDialog(
                context,
                SweetAlertDialog.WARNING_TYPE
            ),
            title,

            false,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * Uses a new dialog and resolves the title id through the dialog-based resource overload.
     */
    fun showSuccess(
        context: Context,
        @StringRes title: Int,

        confirmClickListener: ((sweetAlertDialog: SweetAlertDialog) -> Unit)? = null,
        confirmText: String = context.getString(R.string.text_ok)
    ) {
        showSuccess(
            newDialog(
                context,
                SweetAlertDialog.WARNING_TYPE
            ),
            title,

            false,

            confirmClickListener,
            confirmText
        )
    }

    /**
     * With a null alertType, the library's one-argument constructor chooses the type. fixButtons
     * is applied before the dialog is returned, so the button layout is already set when the
     * dialog is first shown.
     */
    fun newDialog(context: Context, alertType: Int? = null): SweetAlertDialog {
        val dialog = if (alertType == null) {
            SweetAlertDialog(context)
        } else {
            SweetAlertDialog(context, alertType)
        }

        return dialog.fixButtons()
    }

    // Makes both buttons wrap their content, with a gap after the cancel button; applied now if shown, else on show
    fun SweetAlertDialog.fixButtons(): SweetAlertDialog {
        // Gives each button a fresh LinearLayout.LayoutParams, which replaces whatever params it
        // had. The cancel button's margin is 8 converted through dpToPx.
        val action = {
            getButton(SweetAlertDialog.BUTTON_CONFIRM)
                .layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            getButton(SweetAlertDialog.BUTTON_CANCEL)
                .layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 8.dpToPx
            }
        }

        // The buttons are only changed directly while the dialog is showing. Otherwise the change
        // waits for the show listener. setOnShowListener keeps a single listener, so calling this
        // again replaces the earlier one and does not add a second.
        if (isShowing) {
            action.invoke()
        } else {
            setOnShowListener { action.invoke() }
        }

        return this
    }

    /**
     * This limit is applied to warning, error and success titles through ellipsizeEnd. Loading
     * titles are set as given and are not shortened.
     */
    const val MAX_CHARS_FOR_TITLE = 250
}
