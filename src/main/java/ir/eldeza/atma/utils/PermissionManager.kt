/*
 * Wraps one runtime permission request for a ComponentActivity in a builder-style object. The
 * factory attaches the activity's result registry and adds a lifecycle observer, and that observer
 * registers the result launcher only when onCreate is dispatched. Callers then set the permission
 * and the listener and call request(). request() records first-time requests, together with the
 * permission's group, in preferences and launches the system prompt. The launcher's callback sends
 * the outcome to the listener as granted, denied or never-ask-again, and the never-ask-again case
 * can be swapped for a dialog that opens the app settings.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ir.eldeza.atma.R

class PermissionManager private constructor(private val activity: ComponentActivity) {

    companion object{
        /**
         * Holds only the instance from the most recent createSingletonInstance() call; each call
         * replaces it, and it is cleared when its activity is destroyed.
         */
        private var INSTANCE: PermissionManager?= null
        private fun setSingletonInstance(instance: PermissionManager){
            INSTANCE = instance
        }
        /**
         * Throws until createSingletonInstance() has run, and throws again after that instance's
         * activity is destroyed, because onDestroy clears INSTANCE.
         */
        fun getSingletonInstance(): PermissionManager{
            return INSTANCE ?: throw IllegalStateException("First you must create a new instance and use createSingletonInstance() method to set it. Then you can retrieve it from this method.")
        }


        // You must use these 2 static methods inside activity when using this class:
        fun createSingletonInstance(activity: ComponentActivity){
            setSingletonInstance(withActivity(activity))
        }
        /**
         * The registry must be set before the observer is added, because the observer's onCreate
         * reads it. The object returned here is not stored as the singleton.
         */
        fun withActivity(activity: ComponentActivity): PermissionManager{
            return PermissionManager(activity)
                .setActivityResultRegistry(activity.activityResultRegistry)
                .registerInLifecycle(activity.lifecycle)
        }



        /**
         * getUniqueKey() appends a GUID to this prefix, so each instance registers under its own
         * registry key.
         */
        private const val KEY_ACTIVITY_RESULT_LAUNCHER_FOR_PERMISSION_MANAGER = "permission_manager"

        /**
         * The positive button opens this app's settings screen through Utils, and the negative
         * button only closes the dialog.
         */
        private fun showDialogToGrantPermissionInSettings(context: Context, message: String){
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(R.string.text_permission_needed)
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton(R.string.text_open_settings){ dialog, which ->
                Utils.openAndroidSettingsWindowForApp(context)
            }
            alertDialog.setNegativeButton(R.string.text_cancel, null)
            alertDialog.show()
        }
        private fun showDialogToGrantPermissionInSettings(context: Context, @StringRes message: Int){
            val messageString = context.getString(message)
            showDialogToGrantPermissionInSettings(context, messageString)
        }
    }


    /**
     * Both this field and permissionToRequest must be set before request().
     * checkRequiredValuesToBeSet() enforces this instead of letting a lateinit access fail.
     */
    private lateinit var permissionRequestResultListener: PermissionRequestResult
    private lateinit var permissionToRequest: String
    /**
     * When this flag is true, a never-ask-again denial shows the settings dialog instead of
     * calling onDeniedNeverAskAgain().
     */
    private var showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = false
    private var messageOfDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = ""
    private lateinit var registry: ActivityResultRegistry
    /**
     * Assigned only in the observer's onCreate. Calling request() before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<String>



    fun setPermission(permission: String): PermissionManager{
        this.permissionToRequest = permission
        return this
    }
    fun setPermissionRequestResultListener(permissionRequestResult: PermissionRequestResult):PermissionManager{
        this.permissionRequestResultListener = permissionRequestResult
        return this
    }
    fun request(){
        checkRequiredValuesToBeSet()
        // The permission is stored right after the check, so onFirstRequest() fires only on the
        // first request() for a permission that is not yet in preferences.
        if (!PreferencesManager.RequestedPermissions.checkPermissionExists(activity, permissionToRequest)) {
            addPermissionToSharedPreferences()
            permissionRequestResultListener.onFirstRequest()
        }
        activityResultLauncher.launch(permissionToRequest)
    }
    fun showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain(message: String):PermissionManager{ //The purpose of this method is to show a dialog to user which they can say: "go to application info to change permission manually!" if user says that to us (by pressing never ask again) while the preference contains that permission request
        this.showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = true
        this.messageOfDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = message
        return this
    }
    /**
     * The string is resolved right away from the activity's resources, not when the dialog is
     * shown.
     */
    fun showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain(@StringRes message: Int):PermissionManager{
        this.showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = true
        messageOfDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain = activity.getString(message)
        return this
    }





    private fun initActivityResultLauncher(owner: LifecycleOwner){
        activityResultLauncher = registry.let { registry ->
            registry.register(getUniqueKey(), owner, ActivityResultContracts.RequestPermission()){ granted ->
                handlePermissionRequestCallback(granted)
            }
        }
    }
    private fun setActivityResultRegistry(registry: ActivityResultRegistry):PermissionManager{
        this.registry = registry
        return this
    }
    /**
     * addObserver replays lifecycle events up to the current state. If this runs after onCreate,
     * register() is called with a started owner and throws, and the catch rethrows that as the
     * message below.
     */
    private fun registerInLifecycle(lifecycle: Lifecycle): PermissionManager{
        try {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    initActivityResultLauncher(owner)
                }

                // The singleton lets go of its activity once that activity is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (INSTANCE === this@PermissionManager) INSTANCE = null
                }
            })
            return this
        }
        catch (e: Exception){
            throw IllegalStateException("You must create new object or singleton object of this class inside activity onCreate() method.")
        }
    }
    /**
     * Example: denied with rationale true goes to onDenied(). Denied with rationale false, with
     * the permission in preferences, shows the dialog or calls onDeniedNeverAskAgain(). Denied
     * with rationale false and nothing stored calls no callback at all.
     */
    private fun handlePermissionRequestCallback(granted: Boolean){
        if (granted)
            permissionRequestResultListener.onGranted()
        else if (checkPermissionGuideNeedToShow(permissionToRequest)){
            permissionRequestResultListener.onDenied()
        }
        else if (PreferencesManager.RequestedPermissions.checkPermissionExists(activity, permissionToRequest)){
            if (showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain)
                showDialogToGrantPermissionInSettings(activity, messageOfDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain)
            else
                permissionRequestResultListener.onDeniedNeverAskAgain()
        }
    }
    private fun checkRequiredValuesToBeSet(){
        // Both missing values are collected, so a single exception can list two lines.
        val message = buildString {
            if (!::permissionRequestResultListener.isInitialized){
                append("Permission request callback must be set. Use setPermissionRequestResultListener() method.")
                append('\n')
            }
            if (!::permissionToRequest.isInitialized){
                append("The permission to be requested must be set. Use setPermission() method.")
                append('\n')
            }
        }
        if (message.isNotEmpty())
            // trimEnd drops the newline left after the last message.
            throw IllegalStateException(message.trimEnd('\n'))
    }
    private fun addPermissionToSharedPreferences(){
        PreferencesManager.RequestedPermissions.addPermission(activity, permissionToRequest)
        // The group is also stored, and it is an empty string for any permission that
        // getPermissionGroup does not map.
        PreferencesManager.RequestedPermissions.addPermission(activity, getPermissionGroup(permissionToRequest))
    }
    private fun getUniqueKey(): String{
        return KEY_ACTIVITY_RESULT_LAUNCHER_FOR_PERMISSION_MANAGER + Utils.getGUID()
    }




    /**
     * This is false after a never-ask-again denial, which is why a false result, together with a
     * stored request, is treated as permanent denial.
     */
    private fun checkPermissionGuideNeedToShow(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    // Add more cases if needed
    private fun getPermissionGroup(permission: String): String{
        // Example: WRITE_CONTACTS on API 23 or higher maps to the CONTACTS group. Any permission
        // not listed here maps to an empty string.
        return when(permission){
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                android.Manifest.permission_group.STORAGE
            }
            android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    android.Manifest.permission_group.CONTACTS
                else
                    ""
            }
            else -> ""
        }
    }






    /**
     * onFirstRequest runs inside request() before the prompt launches. The other three are called
     * from the launcher's result callback.
     */
    interface PermissionRequestResult {
        fun onGranted()
        fun onDenied()
        fun onDeniedNeverAskAgain()

        // Optional callback, called once when the permission is requested for the first time
        fun onFirstRequest() {}
    }
}
