package ir.eldeza.atma.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the app's bottom sheets: the layout is inflated into dialogView and shown in a Material
 * BottomSheetDialog. The sheets keep their own context, so this class exposes none.
 */
open class ModalBottomSheet(context: Context, @LayoutRes layoutResId: Int, root: ViewGroup?) {
    private val dialog = BottomSheetDialog(context)

    val dialogView: View = LayoutInflater.from(context).inflate(layoutResId, root, false)

    /**
     * The loading, error and success messages of the sheet; each sheet creates its own.
     */
    var sweetAlert: SweetAlertDialog? = null

    private val onShowActions = arrayListOf<() -> Unit>()

    init {
        dialog.setContentView(dialogView)
        dialog.setOnShowListener { onShowActions.forEach { it() } }
    }

    var isCancelable = true
        @JvmName("changeCancelable")
        set(value) {
            field = value
            dialog.setCancelable(value)
        }

    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /**
     * The sheet opens fully expanded and skips the collapsed height when dragged down.
     */
    fun setUnCollapsable() {
        dialog.behavior.skipCollapsed = true
        expand()
    }

    fun setTransparentBackground() {
        (dialogView.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * A scrollable sheet lets its content take the drags instead of moving the sheet.
     */
    fun setScrollable(scrollable: Boolean) {
        dialog.behavior.isDraggable = !scrollable
    }

    fun expand() {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The action runs each time the sheet is shown.
     */
    fun addOnShowAction(action: () -> Unit) {
        onShowActions.add(action)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = dialog.setOnDismissListener(listener)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
