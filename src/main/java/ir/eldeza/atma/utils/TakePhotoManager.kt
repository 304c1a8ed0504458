/*
 * Wraps the camera TakePicture result contract for a ComponentActivity, with an optional shared
 * singleton. withActivity stores the activity's result registry and adds a lifecycle observer.
 * That observer's onCreate registers the launcher, so the launcher exists before request is
 * called. request makes a fresh temporary Uri, checks that a listener is set, and launches the
 * camera to write into that Uri. The result callback reports either onPhotoTaken with that Uri or
 * onFailure. The singleton is cleared when its own activity is destroyed.
 */
package ir.eldeza.atma.utils

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class TakePhotoManager private constructor(private val activity: ComponentActivity) {
    /**
     * request throws until this is set.
     */
    private lateinit var takePhotoListener: TakePhotoListener

    private fun setActivityResultRegistry(registry: ActivityResultRegistry): TakePhotoManager {
        this.registry = registry
        return this
    }

    private fun registerInLifecycle(lifecycle: Lifecycle): TakePhotoManager {
        try {
            // Adding the observer to a lifecycle that is already created runs onCreate at once.
            // Registering the launcher too late in the lifecycle throws, and that exception
            // surfaces here.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    initActivityResultLauncher(owner)
                }

                // The singleton lets go of its activity once that activity is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (singleton === this@TakePhotoManager) singleton = null
                }
            })
        } catch (exception: Exception) {
            // Any failure from adding the observer or registering the launcher is replaced by this
            // message.
            throw IllegalStateException("You must create new object or singleton object of this class inside activity onCreate() method.")
        }
        return this
    }

    fun setTakePhotoListener(l: TakePhotoListener): TakePhotoManager {
        takePhotoListener = l
        return this
    }

    /**
     * The order matters because tempUri must be assigned before launch, and the result callback
     * reads it afterwards.
     */
    fun request() {
        createTempUri()
        checkRequiredValuesToBeSet()
        activityResultLauncher.launch(tempUri)
    }

    private fun checkRequiredValuesToBeSet() {
        val sb = StringBuilder()
        // Messages collect in sb with trailing newlines, which are trimmed before throwing. An
        // empty builder means every check passed.
        if (!::takePhotoListener.isInitialized)
            sb.append("File request callback must be set. Use setTakePhotoListener() method.\n")
        if (sb.isNotEmpty())
            throw IllegalStateException(sb.trimEnd('\n').toString())
    }

    private fun createTempUri() {
        // Overwritten on each request, so a result always refers to the most recent request's
        // file.
        tempUri = FileManager.getNewAppUri(activity, extensionOfFile)
    }

    private fun initActivityResultLauncher(owner: LifecycleOwner) {
        activityResultLauncher = registry.register(
            getUniqueKey(),
            owner,
            ActivityResultContracts.TakePicture()
        ) {
            // true means the camera saved an image to tempUri; false, such as on cancel, goes to
            // onFailure.
            if (it)
                handleUri(tempUri)
            else
                takePhotoListener.onFailure()
        }
    }

    private fun handleUri(uri: Uri?) {
        if (uri == null) {
            takePhotoListener.onFailure()
            return
        }
        takePhotoListener.onPhotoTaken(uri)
    }

    private fun getUniqueKey(): String {
        // The GUID suffix gives every instance its own registry key, so two managers on one
        // activity do not share a launcher.
        return KEY_ACTIVITY_RESULT_LAUNCHER_FOR_TAKE_PHOTO_MANAGER + Utils.getGUID()
    }

    private val extensionOfFile = ".jpg"


    interface TakePhotoListener {
        fun onPhotoTaken(photoUri: Uri)
        fun onFailure()
    }

    private lateinit var registry: ActivityResultRegistry
    private lateinit var activityResultLauncher: ActivityResultLauncher<Uri>

    private lateinit var tempUri: Uri

    companion object {
        /**
         * Holds the activity it was built with until createSingletonInstance is called again or
         * that activity is destroyed.
         */
        private var singleton: TakePhotoManager? = null
        private const val KEY_ACTIVITY_RESULT_LAUNCHER_FOR_TAKE_PHOTO_MANAGER =
            "take_photo_manager"

        private fun setSingletonInstance(instance: TakePhotoManager) {
            singleton = instance
        }

        /**
         * Replaces any earlier singleton. The old instance's onDestroy then leaves the new one in
         * place because of the identity check.
         */
        fun createSingletonInstance(activity: ComponentActivity) {
            setSingletonInstance(withActivity(activity))
        }

        fun withActivity(activity: ComponentActivity): TakePhotoManager {
            return TakePhotoManager(activity)
                .setActivityResultRegistry(activity.activityResultRegistry)
                .registerInLifecycle(activity.lifecycle)
        }

        /**
         * Throws until createSingletonInstance is called, and again once that activity is
         * destroyed.
         */
        fun getSingletonInstance(): TakePhotoManager {
            return singleton ?: throw IllegalStateException(
                "First you must create a new instance " +
                        "and use createSingletonInstance() method to set it. Then you can retrieve it from this method."
            )
        }
    }
}
