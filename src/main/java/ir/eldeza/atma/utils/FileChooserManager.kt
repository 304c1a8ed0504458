/*
 * Wraps the system document picker (the OpenDocument contract) in a builder-style object tied to
 * one activity. withActivity stores the activity's result registry and then adds a lifecycle
 * observer, and the launcher is only registered when that observer's onCreate runs. A caller sets
 * the MIME types and the listener and then calls request(); the picked Uri goes through handleUri
 * to the listener. createSingletonInstance keeps one shared instance, which onDestroy releases.
 */
package ir.eldeza.atma.utils

import android.annotation.SuppressLint
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class FileChooserManager private constructor(private val activity: ComponentActivity) {

    companion object {

        /**
         * The stored instance holds an activity. Each createSingletonInstance() call replaces it,
         * and it is cleared when its activity is destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: FileChooserManager? = null
        private fun setSingletonInstance(single: FileChooserManager) {
            instance = single
        }

        /**
         * Throws until createSingletonInstance() has run, and again once its activity is destroyed.
         */
        fun getSingletonInstance(): FileChooserManager {
            if (instance != null) {
                return instance!!
            }
            throw IllegalStateException("First you must create a new instance and use createSingletonInstance() method to set it. Then you can retrieve it from this method.")
        }

        /**
         * Replaces any previously stored instance without checking it; the old one stays
         * registered with its own activity.
         */
        fun createSingletonInstance(activity: ComponentActivity){
            setSingletonInstance(
              withActivity(activity = activity)
            )
        }

        /**
         * The registry is set before the observer is added because onCreate uses it, and
         * addObserver can replay onCreate on the spot when the activity is already created.
         */
        fun withActivity(activity: ComponentActivity): FileChooserManager {
            return FileChooserManager(activity)
                .setActivityResultRegistry(activity.activityResultRegistry)
                .registerInLifecycle(activity.lifecycle)
        }

        /**
         * Only a prefix; getUniqueKey appends a GUID to it.
         */
        private const val KEY_ACTIVITY_RESULT_LAUNCHER_FOR_FILE_CHOOSER_MANAGER = "file_chooser_manager"
    }

    /**
     * Exactly one of the two callbacks runs for each picker result.
     */
    interface FileChooserListener {
        fun onSelectedFileChanged(uri: Uri?)
        fun onSelectFileFailure()
    }

    /**
     * Assigned only inside the observer's onCreate, so request() must not be called before the
     * owner's onCreate has run.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var fileChooserListener: FileChooserListener
    private lateinit var registry: ActivityResultRegistry
    /**
     * Passed as is to OpenDocument, which uses it as the list of document types the picker
     * accepts.
     */
    private lateinit var mimeTypes: Array<String>

    fun setMimeTypes(mimeTypes: Array<String>): FileChooserManager {
        this.mimeTypes = mimeTypes
        return this
    }

    fun setFileChooserListener(l: FileChooserListener): FileChooserManager {
        fileChooserListener = l
        return this
    }

    /**
     * Throws IllegalStateException listing every missing setter before anything is launched.
     */
    fun request() {
        checkRequiredValuesToBeSet()
        activityResultLauncher.launch(mimeTypes)
    }

    private fun initActivityResultLauncher(owner: LifecycleOwner){
        activityResultLauncher = registry.register(
            getUniqueKey(),
            owner,
            ActivityResultContracts.OpenDocument()
        ) { result: Uri? ->
            handleUri(result)
        }
    }

    private fun setActivityResultRegistry(registry: ActivityResultRegistry): FileChooserManager {
        this.registry = registry
        return this
    }

    /**
     * AndroidX lets a launcher be registered with a LifecycleOwner only before that owner is
     * STARTED. An onCreate replayed during addObserver can therefore throw, and that error is
     * rethrown here with the message below.
     */
    private fun registerInLifecycle(lifecycle: Lifecycle): FileChooserManager {
        try {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    initActivityResultLauncher(owner)
                }

                // The singleton lets go of its activity once that activity is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (instance === this@FileChooserManager) instance = null
                }
            })
            return this
        }catch (_: Exception) {
            throw IllegalStateException("You must create new object or singleton object of this class inside activity onCreate() method.")
        }
    }

    /**
     * Collects every missing value first so that one exception names all of them: with neither
     * set, the message has two lines, and trimEnd drops the newline after the last one.
     */
    private fun checkRequiredValuesToBeSet() {
        val stringBuilder = StringBuilder()
        if (!::fileChooserListener.isInitialized) {
            stringBuilder.appendLine("File request callback must be set. Use setFileChooserListener() method.")
        }

        if (!::mimeTypes.isInitialized) {
            stringBuilder.appendLine("The mimetypes to be requested must be set. Use setMimeTypes() method.")
        }

        if (stringBuilder.isNotEmpty()){
            throw IllegalStateException(stringBuilder.toString().trimEnd('\n'))
        }
    }

    /**
     * OpenDocument returns null when no document is chosen, and that case is reported as a
     * failure.
     */
    private fun handleUri(uri: Uri?) {
        if (uri == null) {
            fileChooserListener.onSelectFileFailure()
            return
        }
        fileChooserListener.onSelectedFileChanged(uri)
    }

    // Each instance registers its launcher under its own key
    private fun getUniqueKey(): String {
        return KEY_ACTIVITY_RESULT_LAUNCHER_FOR_FILE_CHOOSER_MANAGER + Utils.getGUID()
    }
}
