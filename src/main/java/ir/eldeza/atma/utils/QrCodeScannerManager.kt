package ir.eldeza.atma.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.ScannerConfig

/**
 * The constructor is private, so instances come only from withActivity or createSingletonInstance.
 * Both register a lifecycle observer on the activity.
 */
class QrCodeScannerManager private constructor(private val activity: ComponentActivity) {
    private lateinit var scannerConfig: ScannerConfig
    private lateinit var registry: ActivityResultRegistry
    /**
     * This is assigned in the lifecycle onCreate callback. If request() runs before that, it
     * throws UninitializedPropertyAccessException, which checkRequiredValuesToBeSet does not
     * catch.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<ScannerConfig>
    private lateinit var onQrResultListener: OnQrResult

    /**
     * Set the scanner configuration.
     *
     * @param config The ScannerConfig object to set.
     * @return This QrCodeScannerManager object for chaining.
     */
    fun setConfig(config: ScannerConfig): QrCodeScannerManager {
        this.scannerConfig = config
        return this
    }

    /**
     * Set the callback to be invoked when a QR code is scanned.
     *
     * @param onQrResult The callback interface to set.
     * @return This QrCodeScannerManager object for chaining.
     */
    fun setOnQrResultListener(onQrResult: OnQrResult): QrCodeScannerManager {
        this.onQrResultListener = onQrResult
        return this
    }

    /**
     * Set the callback to be invoked when a QR code is scanned using a lambda expression.
     *
     * @param onQrResult The lambda expression to set as the callback.
     * @return This QrCodeScannerManager object for chaining.
     */
    fun setOnQrResultListener(onQrResult: (qrResult: QRResult) -> Unit): QrCodeScannerManager {
        // Wraps the lambda in the fun interface, so both setter overloads share one stored
        // listener.
        this.onQrResultListener = OnQrResult { onQrResult(it) }
        return this
    }

    /**
     * Request the user to scan a QR code.
     * @throws IllegalStateException If the callback or scanner configuration is not set.
     */
    fun request() {
        checkRequiredValuesToBeSet()

        activityResultLauncher.launch(scannerConfig)
    }

    /**
     * Initialize the activity result launcher.
     *
     * @param owner The lifecycle owner of the activity.
     */
    private fun initActivityResultLauncher(owner: LifecycleOwner) {
        // Registering with a LifecycleOwner throws IllegalStateException once that owner is at
        // least STARTED. That is why this runs from the onCreate callback.
        activityResultLauncher = registry.register(
            getUniqueKey(),
            owner,
            ScanCustomCode()
        ) { qrResult: QRResult -> handleQrResult(qrResult) }
    }

    /**
     * Set the activity result registry.
     *
     * @param registry The ActivityResultRegistry object to set.
     * @return This QrCodeScannerManager object for chaining.
     */
    private fun setActivityResultRegistry(registry: ActivityResultRegistry): QrCodeScannerManager {
        this.registry = registry
        return this
    }

    /**
     * Register the lifecycle observer to initialize the activity result launcher.
     *
     * @param lifecycle The Lifecycle object to register.
     * @return This QrCodeScannerManager object for chaining.
     * @throws IllegalStateException If the observer cannot be added to the lifecycle.
     */
    private fun registerInLifecycle(lifecycle: Lifecycle): QrCodeScannerManager {
        try {
            // An observer added late is replayed up to the current state at once. If that happens
            // after STARTED, register() throws inside addObserver, and the catch below rethrows
            // it.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    initActivityResultLauncher(owner)
                }

                // The singleton lets go of its activity once that activity is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (INSTANCE === this@QrCodeScannerManager) INSTANCE = null
                }
            })
        } catch (e: Exception) {
            // The original exception is dropped, and only this message is kept.
            throw IllegalStateException("You must create new object or singleton object of this class inside activity onCreate() method.")
        }

        return this
    }

    /**
     * Handle the QR code result.
     *
     * @param qrResult The QRResult object to handle.
     */
    private fun handleQrResult(qrResult: QRResult) {
        onQrResultListener.onQrResult(qrResult)
    }

    /**
     * Check if the required values to be set for this object are present.
     *
     * @throws IllegalStateException If the required values are not present.
     */
    private fun checkRequiredValuesToBeSet() {
        val sb = StringBuilder()
        // Every missing value is checked before throwing, so a single exception lists all of them.
        if (!::onQrResultListener.isInitialized) {
            sb.append("QR scan callback must be set. Use setOnQrResultListener() methods.")
            sb.append('\n')
        }
        if (!::scannerConfig.isInitialized) {
            sb.append("ScannerConfig must be set. Use setConfig() method.")
            sb.append('\n')
        }
        if (sb.isNotEmpty()) {
            // trimEnd removes the trailing newline added after the last message.
            throw IllegalStateException(sb.trimEnd('\n').toString())
        }
    }

    /**
     * An interface representing a callback to be called when a QR code is scanned.
     */
    fun interface OnQrResult {
        fun onQrResult(qrResult: QRResult)
    }

    /**
     * Get a unique key for the activity result launcher.
     *
     * @return The unique key.
     */
    private fun getUniqueKey(): String {
        // Each instance gets its own key, made of the fixed prefix followed by Utils.getGUID().
        // Instances sharing one registry therefore do not reuse a key.
        return KEY_ACTIVITY_RESULT_LAUNCHER_FOR_QR_SCANNER_MANAGER + Utils.getGUID()
    }

    companion object {
        /**
         * Holds the most recently created instance. Each createSingletonInstance call replaces it,
         * and it is cleared when its activity is destroyed.
         */
        private var INSTANCE: QrCodeScannerManager? = null
        private const val KEY_ACTIVITY_RESULT_LAUNCHER_FOR_QR_SCANNER_MANAGER =
            "qr_scanner_manager"

        /**
         * Create a singleton instance of this class for the given activity.
         * @param activity The ComponentActivity object to associate with the QrCodeScannerManager instance.
         */
        fun createSingletonInstance(activity: ComponentActivity) {
            // This has to be called while the activity is being created. A later call fails during
            // registration.
            setSingletonInstance(withActivity(activity))
        }

        /**
         * Get the singleton instance of this class.
         * @return The singleton instance of the QrCodeScannerManager class.
         * @throws IllegalStateException if the instance has not been created yet, or its activity
         * has been destroyed.
         */
        fun getSingletonInstance(): QrCodeScannerManager {
            if (INSTANCE == null) {
                throw IllegalStateException("First you must create a new instance and use createSingletonInstance() method to set it. Then you can retrieve it from this method.")
            } else return INSTANCE!!
        }

        /**
         * Create a new instance of this class for the given activity.
         * @param activity The ComponentActivity object to associate with the QrCodeScannerManager instance.
         * @return A new QrCodeScannerManager instance.
         * @throws IllegalStateException if the lifecycle observer cannot be registered.
         */
        fun withActivity(activity: ComponentActivity): QrCodeScannerManager {
            return QrCodeScannerManager(activity).setActivityResultRegistry(activity.activityResultRegistry)
                .registerInLifecycle(activity.lifecycle)
        }

        /**
         * Set the singleton instance of this class.
         * @param instance The QrCodeScannerManager instance to set as the singleton.
         */
        private fun setSingletonInstance(instance: QrCodeScannerManager) {
            INSTANCE = instance
        }
    }
}
