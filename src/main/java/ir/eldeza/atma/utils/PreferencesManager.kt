/*
 * Keeps session data, location filters, downloaded file paths and requested permissions as strings
 * in one private SharedPreferences file. Numbers and types are stored as text, with an empty or
 * "-1" value meaning unset, and each map is stored as one JSON object under a single key. Methods
 * without a Context use the instance cached by init, so init must run before them, while the
 * Context overloads open the same file on each call. The two nested companions load their map
 * lazily from the stored JSON on the first check, then rebuild it from the JSON written on each
 * save.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.content.SharedPreferences
import ir.eldeza.atma.auth.UserTypes
import ir.eldeza.atma.utils.retrofit.responses.LoginEntityResponseModel
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONObject

object PreferencesManager {

    private const val SHARED_NAME = "ir.eldeza.atmaShared"
    /**
     * Assigned only by init, so a context-less accessor used earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    const val KEY_TOKEN = "key_token"
    /**
     * Written with commit, so the token is on disk before the setter returns; the same holds for
     * fcmToken.
     */
    var token
        get() = getString(KEY_TOKEN)
        set(value) {
            setString(KEY_TOKEN, value, true)
        }

    const val KEY_FCM_TOKEN = "key_fcm_token"
    var fcmToken
        get() = getString(KEY_FCM_TOKEN)
        set(value) {
            setString(KEY_FCM_TOKEN, value, true)
        }

    const val KEY_USER_ID = "key_user_id"
    /**
     * An unset key reads as "" and then "-1", so userId is -1 until saved; a stored non-numeric
     * string would make toInt throw NumberFormatException.
     */
    var userId
        get() = getString(KEY_USER_ID).ifEmpty { "-1" }.toInt()
        set(value) {
            setString(KEY_USER_ID, value.toString())
        }

    const val KEY_USER_TYPE = "key_user_type"
    /**
     * The same "-1" default reaches UserTypes.getForValue, and the setter writes a null type as
     * "-1", the text that also stands for nothing saved.
     */
    var userType
        get() = UserTypes.getForValue(getString(KEY_USER_TYPE).ifEmpty { "-1" }.toInt())
        set(value) {
            setString(KEY_USER_TYPE, if (value != null) value.type.toString() else "-1")
        }

    const val KEY_USER_PHONE = "key_user_phone"
    var userPhone
        get() = getString(KEY_USER_PHONE)
        set(value) {
            setString(KEY_USER_PHONE, value)
        }

    const val KEY_UI_LOCALE = "ui_locale"
    const val KEY_DOWNLOADED_FILES = "downloaded_files"
    const val KEY_REQUESTED_PERMISSIONS = "requested_permissions"

    /**
     * Builds a new array on each access; these are the keys that removeAllUserSettings clears.
     */
    private val allUserSettings
        get() = arrayOf(
            KEY_TOKEN,
            KEY_FCM_TOKEN,
            KEY_USER_ID,
            KEY_USER_PHONE
        )

    /**
     * Caches the handle that every context-less read, write and removal uses.
     */
    fun init(context: Context) {
        this.sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing key gives "", and the elvis operator covers a null coming back from the platform
     * call.
     */
    fun getString(fieldName: String): String {
        return sharedPreferences.getString(fieldName, "") ?: ""
    }

    /**
     * Reads the same file as the one cached by init, so it works before init has run.
     */
    fun getString(context: Context, fieldName: String): String {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            .getString(fieldName, "") ?: ""
    }

    /**
     * commit writes to disk synchronously (its boolean result is not used), while apply updates
     * memory at once and writes in the background.
     */
    fun setString(fieldName: String, value: String, forceCommit: Boolean = false) {
        val editor = sharedPreferences.edit()
        editor.putString(fieldName, value)
        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    fun setString(
        context: Context,
        fieldName: String,
        value: String,
        forceCommit: Boolean = false
    ) {
        val sharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString(fieldName, value)
        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    /**
     * Pairs by position, so fieldsNames[i] gets values[i]. values must be at least as long as
     * fieldsNames, otherwise ArrayIndexOutOfBoundsException is thrown before anything is written.
     * Extra values are ignored, and all puts go through one editor, so they are saved together.
     */
    fun setStrings(fieldsNames: Array<String>, values: Array<String>, forceCommit: Boolean = false) {
        val editor = sharedPreferences.edit()

        var counter = 0
        for (field in fieldsNames) {
            editor.putString(field, values[counter++])
        }

        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    /**
     * Same positional pairing and length rule as the overload above, on a handle opened from the
     * given context.
     */
    fun setStrings(
        context: Context,
        fieldsNames: Array<String>,
        values: Array<String>,
        forceCommit: Boolean = false
    ) {
        val sharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()

        var counter = 0
        for (field in fieldsNames) {
            editor.putString(field, values[counter++])
        }

        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    /**
     * Province and city ids are stored as text with -1 for none, and each write is committed
     * synchronously.
     */
    object Filters {
        val KEY_FILTER_PROVINCE_ID = "key_filter_province_id"
        val KEY_FILTER_CITY_ID = "key_filter_city_id"

        // A stored value of -1 means no filter is set
        fun getProvinceId(): Int? {
            val value = getString(KEY_FILTER_PROVINCE_ID).ifEmpty { "-1" }.toInt()
            return if (value == -1) null else value
        }

        fun setProvinceId(value: Int?) {
            // For example, setProvinceId(null) stores "-1" and getProvinceId then returns null;
            // passing -1 reads back as null too.
            setString(KEY_FILTER_PROVINCE_ID, (value ?: -1).toString(), true)
        }

        fun getCityId(): Int? {
            val value = getString(KEY_FILTER_CITY_ID).ifEmpty { "-1" }.toInt()
            return if (value == -1) null else value
        }
        fun setCityId(value: Int?) {
            setString(KEY_FILTER_CITY_ID, (value ?: -1).toString(), true)
        }
    }

    /**
     * A missing key gives an empty JSONObject, while malformed stored text makes the JSONObject
     * constructor throw JSONException.
     */
    fun getJSONObject(fieldName: String): JSONObject {
        val jsonString = getString(fieldName)
        return if (jsonString != "") JSONObject(jsonString) else JSONObject()
    }

    fun getJSONObject(context: Context, fieldName: String): JSONObject {
        val jsonString = getString(context, fieldName)
        return if (jsonString != "") JSONObject(jsonString) else JSONObject()
    }

    /**
     * Removing a key that is absent changes nothing, and later reads of it return "".
     */
    fun removeString(fieldName: String, forceCommit: Boolean = false) {
        val editor = sharedPreferences.edit()
        editor.remove(fieldName)
        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    fun removeString(context: Context, fieldName: String, forceCommit: Boolean = false) {
        val sharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.remove(fieldName)
        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    /**
     * All removals are queued in one editor, so they are saved as a single change.
     */
    fun removeStrings(fieldsNames: Array<String>, forceCommit: Boolean = false) {
        val editor = sharedPreferences.edit()

        for (field in fieldsNames) {
            editor.remove(field)
        }

        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }

    fun removeStrings(context: Context, fieldsNames: Array<String>, forceCommit: Boolean = false) {
        val sharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()

        for (field in fieldsNames) {
            editor.remove(field)
        }

        if (forceCommit)
            editor.commit()
        else
            editor.apply()
    }






    /**
     * Only the token is committed synchronously; the id, type and phone are applied in the
     * background.
     */
    fun saveLoggedInUserInfo(body: LoginEntityResponseModel, userPhone: String) {
        this.token = body.token
        this.userId = body.userId
        this.userType = body.userType
        this.userPhone = userPhone
    }

    /**
     * Clears the keys in allUserSettings through the cached handle; the overload below does the
     * same using a context.
     */
    fun removeAllUserSettings(forceCommit: Boolean = false) {
        removeStrings(allUserSettings, forceCommit)
    }

    fun removeAllUserSettings(context: Context, forceCommit: Boolean = false) {
        removeStrings(context, allUserSettings, forceCommit)
    }

    /**
     * Maps a file name to its path on storage, with filePaths staying null until the stored JSON
     * is first loaded.
     */
    class DownloadedFilesPaths {
        companion object {
            private var filePaths: MutableMap<String, String>? = null

            /**
             * checkFilePathExists fills the cache, so filePaths is non-null below; a name already
             * present keeps its old path and is not overwritten.
             */
            fun addFilePath(context: Context, fileName: String, filePath: String) {
                if (!checkFilePathExists(context, fileName)) {
                    this.filePaths!![fileName] = filePath
                    saveAllDownloadedFilesPaths(
                        context, Converter.convertMutableMapToJsonObject(this.filePaths!!)
                    )
                }
            }

            /**
             * An unknown name, or one whose file has since vanished and was pruned on load, gives
             * null.
             */
            fun getFilePath(context: Context, fileName: String): String? {
                return if (checkFilePathExists(context, fileName))
                    this.filePaths!!.getValue(fileName)
                else
                    null
            }

            fun deleteFilePath(context: Context, fileName: String) {
                // The cache is loaded first, so an entry stored before this run is removed too.
                if (this.filePaths == null) getAllDownloadedFilesPaths(context)
                if (this.filePaths != null) {
                    this.filePaths!!.remove(fileName)
                    saveAllDownloadedFilesPaths(context, Converter.convertMutableMapToJsonObject(this.filePaths!!))
                }
            }

            /**
             * Clearing the cache makes the next call reload from storage, which is now empty, so
             * every later check returns false.
             */
            fun deleteAllFilePaths(context: Context) {
                removeString(context, KEY_DOWNLOADED_FILES, true)
                this.filePaths = null
            }

            /**
             * The first call in a run also prunes entries whose files no longer exist, through
             * getAllDownloadedFilesPaths.
             */
            fun checkFilePathExists(context: Context, fileName: String): Boolean {
                if (this.filePaths == null)
                    getAllDownloadedFilesPaths(context)
                return this.filePaths!!.containsKey(fileName)
            }

            // Loads the stored paths and drops those whose files no longer exist
            fun getAllDownloadedFilesPaths(context: Context): JSONObject {
                val filesJsonObject = getJSONObject(context, KEY_DOWNLOADED_FILES)
                this.filePaths = Converter.convertJsonObjectToMutableMap(filesJsonObject)
                val filesPathsExistsInStorage = getFilesExistsOnStorage()
                // The cache has already been replaced by the raw stored map, so comparing it with
                // the on-disk subset shows whether any file has disappeared. Saving the subset
                // also makes it the new cache, so missing entries drop out. The returned object is
                // the pruned one.
                if (this.filePaths!! != filesPathsExistsInStorage)
                    saveAllDownloadedFilesPaths(context, Converter.convertMutableMapToJsonObject(filesPathsExistsInStorage))
                return Converter.convertMutableMapToJsonObject(this.filePaths!!)
            }

            /**
             * Keeps only the cached entries whose path exists as a file, so with a null cache it
             * returns an empty map. An exception on one path is printed and that entry is left
             * out.
             */
            private fun getFilesExistsOnStorage(): MutableMap<String, String> {
                val filesExistsOnStorage = mutableMapOf<String, String>()

                if (this.filePaths != null) {
                    for (file in this.filePaths!!) {
                        try {
                            if (File(file.value).exists()) {
                                filesExistsOnStorage[file.key] = file.value
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                return filesExistsOnStorage
            }

            /**
             * Saved with apply, so the disk write is asynchronous; the cache is rebuilt from the
             * same JSON, so memory matches what was written.
             */
            private fun saveAllDownloadedFilesPaths(context: Context, value: JSONObject) {
                setString(context, KEY_DOWNLOADED_FILES, value.toString(), false)
                this.filePaths = Converter.convertJsonObjectToMutableMap(value)
            }
        }
    }

    /**
     * Stores requested permission names as the keys of a JSON object, each with the value "true",
     * and is loaded lazily like the file paths.
     */
    class RequestedPermissions {
        companion object {
            private var permissions: MutableMap<String, String>? = null

            /**
             * A permission that is already recorded causes no write; otherwise it is added to the
             * cache and the whole map is saved.
             */
            fun addPermission(context: Context, permission: String) {
                if (!checkPermissionExists(context, permission)) {
                    this.permissions!![permission] = "true"
                    saveAllRequestedPermission(context, Converter.convertMutableMapToJsonObject(this.permissions!!))
                }
            }

            /**
             * Only the presence of the key is checked, not its stored value.
             */
            fun checkPermissionExists(context: Context, permission: String): Boolean {
                if (this.permissions == null)
                    getAllRequestedPermission(context)
                return this.permissions!!.containsKey(permission)
            }

            /**
             * Unlike the file paths, entries are not filtered on load, and the stored object is
             * returned as read.
             */
            private fun getAllRequestedPermission(context: Context): JSONObject {
                val permissionsJsonObject = getJSONObject(context, KEY_REQUESTED_PERMISSIONS)
                this.permissions = Converter.convertJsonObjectToMutableMap(permissionsJsonObject)
                return permissionsJsonObject
            }

            private fun saveAllRequestedPermission(context: Context, value: JSONObject) {
                setString(context, KEY_REQUESTED_PERMISSIONS, value.toString(), false)
                this.permissions = Converter.convertJsonObjectToMutableMap(value)
            }
        }
    }
}
