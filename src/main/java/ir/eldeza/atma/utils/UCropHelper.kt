/*
 * Runs uCrop image cropping through an activity-result launcher that is registered on a fragment.
 * init registers the launcher and builds uCrop options with app colors and a toolbar title.
 * openCropImageActivity reads the extension, aspect-ratio and size fields when it runs, so changes
 * made after init still apply. It then launches uCrop with a new output file. The result callback
 * restores localization and sends the outcome to onResult, onError or onCanceled on the listener.
 */
package ir.eldeza.atma.utils

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import ir.eldeza.atma.R

class UCropHelper {
    /**
     * When this is null, results are dropped silently.
     */
    private var listener: UCropResultListener? = null

    interface UCropResultListener {
        fun onResult(resultFileUri: Uri)
        fun onError(throwable: Throwable)
        fun onCanceled()
    }

    fun setListener(l: UCropResultListener?): UCropHelper {
        listener = l
        return this
    }

    /**
     * Used only to name the output file; compression is always JPEG regardless of this value.
     */
    var extension = "jpg"
    /**
     * The defaults give a 1:1 square crop, with the result no larger than 512 by 512.
     */
    var aspectRatioX = 1F
    var aspectRatioY = 1F
    var maxSizeWidth = 512
    var maxSizeHeight = 512

    /**
     * Stays null until init, and openCropImageActivity then launches nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    fun init(fragment: Fragment): UCropHelper {
        activityResultLauncher = createActivityResultLauncher(fragment)

        createUCropOptions(fragment.requireContext())
        return this
    }

    private fun createActivityResultLauncher(fragment: Fragment): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            fragment.context?.let {
                // Runs before any listener call, but only while the fragment still has a context.
                it.restoreDefaultLocalization()
            }

            if (result.resultCode == RESULT_OK) {
                // When RESULT_OK comes with no output Uri, onError gets uCrop's own error. If that
                // lookup throws or returns null, it gets an IllegalStateException instead.
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null)
                    listener?.onResult(resultUri)
                else
                    listener?.onError(
                        kotlin.runCatching {
                            UCrop.getError(result.data!!)
                        }.getOrNull() ?: IllegalStateException("Can't get image from intent.")
                    )
            } else if (result.resultCode == RESULT_CANCELED) {
                listener?.onCanceled()
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                listener?.onError(
                    kotlin.runCatching {
                        UCrop.getError(result.data!!)
                    }.getOrNull() ?: IllegalStateException("Can't get image from intent.")
                )
            }
        }
    }

    private fun createUCropOptions(context: Context): UCrop.Options {
        return UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setActiveControlsWidgetColor(context.getColor(R.color.main))
            setToolbarTitle(context.getString(R.string.text_crop_photo))
            setStatusBarColor(context.getColor(R.color.variant))
            setLogoColor(context.getColor(R.color.white))
            // Hiding the bottom controls leaves only the crop frame; the aspect ratio comes from
            // withAspectRatio.
            setHideBottomControls(true)
        }.also {
            ucropOptions = it
        }
    }

    /**
     * Normally set by init. If it is null when opening, options are built from the given context
     * and cached here.
     */
    var ucropOptions: UCrop.Options? = null

    fun openCropImageActivity(context: Context, imageContentUri: Uri) {
        // The destination is a fresh file from FileManager.getNewAppFile, so each crop writes a
        // new file instead of overwriting the source.
        UCrop.of(
            imageContentUri,
            Uri.fromFile(FileManager.getNewAppFile(context, extension))
        )
            .withAspectRatio(aspectRatioX, aspectRatioY)
            .withOptions(ucropOptions ?: createUCropOptions(context))
            .withMaxResultSize(maxSizeWidth, maxSizeHeight)
            .getIntent(context).let {
                activityResultLauncher?.launch(it)
            }
    }
}
