/*
 * Shows a bottom sheet where the user picks an image, either from a list of device images or by
 * taking a photo, and passes the chosen Uri to a listener the caller supplies. Instances come only
 * from create(), which applies the sheet settings and then calls init to register an on-show
 * action. The builder-style methods return the same instance and only set fields that are read
 * later. When the show action runs, it sets the camera row's visibility and asks for storage
 * permission before filling the list. The list and the camera both report through
 * defaultFileSelectionListener, so the dismiss flag applies to either path.
 */
package ir.eldeza.atma.utils

import android.Manifest
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertChoosePictureBinding
import ir.eldeza.atma.utils.PermissionManager.PermissionRequestResult
import ir.eldeza.atma.utils.TakePhotoManager.TakePhotoListener

class ChoosePictureModalBottomSheet private constructor(
    val context: Context,

    @LayoutRes
    layoutResId: Int,

    root: ViewGroup?

) : ModalBottomSheet(
    context,
    layoutResId,
    root
) {


    /**
     * Bound to dialogView from the base class, so it reaches the views inflated from the layout id
     * given to the constructor.
     */
    private val binding = AlertChoosePictureBinding.bind(dialogView)

    private var dismissAfterFileSelected = false
    /**
     * One-way switch: nothing resets the flag, so once this is called every later selection closes
     * the sheet.
     */
    fun dismissAfterFileSelected() = apply {
        dismissAfterFileSelected = true
    }

    // Hands the chosen file to the caller's listener, then closes the sheet if requested.
    private val defaultFileSelectionListener = FileSelectionListener { uri ->
        customFileSelectionListener?.onFileSelected(uri = uri)
        if (dismissAfterFileSelected) {
            dismiss()
        }
    }
    /**
     * Read when a selection happens, not when defaultFileSelectionListener is built, so a listener
     * set at any time before the user picks is the one called. If it stays null, a selection only
     * triggers the optional dismiss.
     */
    private var customFileSelectionListener: FileSelectionListener? = null

    /**
     * Replaces any earlier listener. Only one is kept, and both overloads write this same field.
     */
    fun setFileSelectionListener(l: FileSelectionListener) = apply {
        this.customFileSelectionListener = l
    }

    fun setFileSelectionListener(l: (uri: Uri) -> Unit) = apply {
        this.customFileSelectionListener = FileSelectionListener { l(it) }
    }

    fun interface FileSelectionListener {
        fun onFileSelected(uri: Uri)
    }

    private var addCamera = false
    fun addCameraOption() = apply {
        addCamera = true
    }

    /**
     * Each call adds another show action; create calls it exactly once.
     */
    private fun init(context: Context) {

        addOnShowAction {

            binding.apply {

                consOpenCamera.apply {
                    // addCamera is read here, inside the show action, so addCameraOption() called
                    // after create() still takes effect. The click listener is attached even while
                    // the row is hidden.
                    visibility = if (addCamera) View.VISIBLE else View.GONE
                    setOnClickListener { openCamera() }
                }

                // The result listener is set on the shared singleton before request() is called,
                // so the outcome of this request goes to the callbacks below.
                PermissionManager.getSingletonInstance().setPermission(permission = Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionRequestResultListener(object : PermissionRequestResult {
                        override fun onGranted() {
                            with(binding.rvPictures) {
                                visible()
                                // Each grant builds a new adapter over a fresh copy of the device
                                // images, so every showing re-reads storage.
                                adapter = ChoosePictureAdapter(
                                    data = ArrayList(FileManager.getImagesFromDevice(context)),
                                    fileSelectionListener = defaultFileSelectionListener,
                                )
                            }
                        }

                        // Denial and permanent denial show the same toast and leave the list
                        // without an adapter.
                        override fun onDenied() {
                            context.toast(R.string.text_permission_needed__guide__external_storage)
                        }

                        override fun onDeniedNeverAskAgain() {
                            context.toast(R.string.text_permission_needed__guide__external_storage)
                        }

                    }).request()
            }

        }

    }

    private fun openCamera() {
        PermissionManager.getSingletonInstance().setPermission(permission = Manifest.permission.CAMERA)
            .setPermissionRequestResultListener(object : PermissionRequestResult {
                override fun onGranted() {
                    TakePhotoManager.getSingletonInstance().setTakePhotoListener(object : TakePhotoListener {
                        override fun onPhotoTaken(photoUri: Uri) {
                            // The photo's Uri goes through defaultFileSelectionListener, so it
                            // reaches the caller and honours the dismiss flag just as a picked
                            // list item does.
                            defaultFileSelectionListener.onFileSelected(uri = photoUri)
                        }

                        override fun onFailure() {
                            // The sheet stays open on failure, so the user can try again or pick
                            // from the list.
                            context.toast(R.string.text__error__picture_not_found)
                        }
                    }).request()
                }

                override fun onDenied() {
                    context.toast(R.string.text_permission_needed__guide__camera_for_take_picture)
                }

                override fun onDeniedNeverAskAgain() {
                    context.toast(R.string.text_permission_needed__guide__camera_for_take_picture)
                }

            }).request()

    }


    companion object {
        fun create(context: Context): ChoosePictureModalBottomSheet {
            return ChoosePictureModalBottomSheet(
                context = context,

                layoutResId = R.layout.alert_choose_picture,
                root = null,

                ).apply {

                setTransparentBackground()
                setCancelable(true)
                setScrollable(true)

                // Runs after the sheet settings and passes the same context that the constructor
                // stored.
                init(context)

            }
        }
    }

}
