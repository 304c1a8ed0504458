package ir.eldeza.atma.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONObject

/**
 * A class for managing the shared preferences for storing and retrieving data.
 */
class PreferencesManagerCopy {
    companion object {
        /**
         * The name of the shared preferences.
         */
        private const val SHARED_NAME = "ir.eldeza.atmaShared"

        /**
         * The field name for the FCM token.
         */
        const val SHARED_FCM_TOKEN_FIELD = "fcm_token"

        /**
         * The field name for the user's token.
         */
        const val SHARED_TOKEN_FIELD = "token"

        /**
         * The field name for the user's national code.
         */
        const val SHARED_USER_NATIONAL_CODE_FIELD = "national_code"

        /**
         * The field name for the user's role.
         */
        const val SHARED_USER_ROLE_FIELD = "role"

        /**
         * The field name for the user's ID.
         */
        const val SHARED_USER_ID_FIELD = "user_id"

        /**
         * The field name for the user's UI locale.
         */
        const val SHARED_UI_LOCALE_FIELD = "ui_locale"

        /**
         * The field name for the user's type.
         */
        const val SHARED_USER_TYPE_FIELD = "user_type"

        /**
         * The field name for the user's name.
         */
        const val SHARED_USER_NAME_FIELD = "user_name"

        /**
         * The field name for the user's first name.
         */
        const val SHARED_USER_FIRST_NAME_FIELD = "user_firstname"

        /**
         * The field name for the user's family name.
         */
        const val SHARED_USER_FAMILY_FIELD = "user_family"

        /**
         * The field name for the user's full name.
         */
        const val SHARED_USER_FULL_NAME_FIELD = "user_full_name"

        /**
         * The field name for the user's mobile number.
         */
        const val SHARED_USER_MOBILE_FIELD = "user_mobile"

        /**
         * The field name for storing downloaded files locations.
         */
        const val SHARED_DOWNLOADED_FILES_FIELD = "downloaded_files"

        /**
         * The field name for storing user requested permissions.
         */
        const val SHARED_REQUESTED_PERMISSIONS_FIELD = "requested_permissions"

        /**
         * The field name for storing filter by province id.
         */
        const val SHARED_FILTER_PROVINCE_ID_FIELD = "filter_province_id"

        /**
         * The field name for storing filter by city id.
         */
        const val SHARED_FILTER_CITY_ID_FIELD = "filter_city_id"

        /**
         * Retrieves a string value from shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldName The name of the field to retrieve the value from.
         * @return The retrieved string value.
         */
        fun getString(context: Context, fieldName: String): String {
            // Keys that are missing and keys stored as "" both come back as "", so callers cannot
            // tell them apart. The elvis operator covers the nullable platform return type.
            val sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString(fieldName, "") ?: ""
        }

        /**
         * Sets a string value in shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldName The name of the field to set the value for.
         * @param value The string value to set.
         * @param force Specifies whether to commit the changes forcefully. Defaults to `false`.
         */
        fun setString(context: Context, fieldName: String, value: String, force: Boolean = false) {
            val sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString(fieldName, value)

            if (force) {
                // commit() writes to disk before returning. Its Boolean result is discarded here.
                edit.commit()
            } else {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply()
            }
        }

        /**
         * Sets multiple string values in shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldsNames The names of the fields to set the values for.
         * @param values The corresponding string values to set.
         * @param force Specifies whether to commit the changes forcefully.
         */
        fun setStrings(context: Context, fieldsNames: Array<String>, values: Array<String>, force: Boolean = false) {
            val sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            // values is read by position, so values[i] goes to fieldsNames[i]. If values is
            // shorter, this throws ArrayIndexOutOfBoundsException before anything is committed.
            // Extra values are ignored.
            var counter = 0
            fieldsNames.forEach {
                edit.putString(it, values[counter])
                counter++
            }

            if (force) {
                edit.commit()
            } else {
                edit.apply()
            }
        }

        /**
         * Retrieves a JSON object from shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldName The name of the field to retrieve the JSON object from.
         * @return The retrieved JSON object.
         */
        fun getJSONObject(context: Context, fieldName: String): JSONObject {
            val str = getString(context, fieldName)
            // An empty or missing value gives an empty JSONObject. A stored value that is not
            // valid JSON makes the constructor throw JSONException.
            return if (str != "")
                JSONObject(str)
            else
                JSONObject()
        }

        /**
         * Removes a string value from shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldName The name of the field to remove the value from.
         * @param force Specifies whether to commit the changes forcefully. Defaults to `false`.
         */
        fun removeString(context: Context, fieldName: String, force: Boolean = false) {
            val sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.remove(fieldName)

            if (force) {
                edit.commit()
            } else {
                edit.apply()
            }
        }

        /**
         * Removes multiple string values from shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param fieldsNames The names of the fields to remove the values from.
         * @param force Specifies whether to commit the changes forcefully. Defaults to `false`.
         */
        fun removeStrings(context: Context, fieldsNames: Array<String>, force: Boolean = false) {
            val sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            fieldsNames.forEach {
                edit.remove(it)
            }

            if (force) {
                edit.commit()
                return
            } else {
                edit.apply()
            }
        }

        /**
         * Removes all user settings from shared preferences.
         *
         * @param context The context used to access the shared preferences.
         * @param force Specifies whether to commit the changes forcefully. Defaults to `false`.
         */
        fun removeAllUserSettings(context: Context, force: Boolean = false) {
            // Only these keys are cleared. The FCM token, UI locale, downloaded files, requested
            // permissions and filter ids are kept.
            removeStrings(context, arrayOf(
                SHARED_TOKEN_FIELD,
                SHARED_USER_NATIONAL_CODE_FIELD,
                SHARED_USER_ROLE_FIELD,
                SHARED_USER_ID_FIELD,
                SHARED_USER_TYPE_FIELD,
                SHARED_USER_NAME_FIELD,
                SHARED_USER_FIRST_NAME_FIELD,
                SHARED_USER_FAMILY_FIELD,
                SHARED_USER_FULL_NAME_FIELD,
                SHARED_USER_MOBILE_FIELD
            ), force)
        }
    }

    class DownloadedFilesPaths {
        companion object {
            /**
             * In-memory copy of the stored downloaded-files JSON. Null means it has not been
             * loaded in this process yet, or it was reset by deleteAllFilePaths.
             */
            private var filePaths: MutableMap<String, String>? = null

            /**
             * Adds a file path to the downloaded file paths if not already exists.
             *
             * @param context   The application context.
             * @param fileName  The name of the file.
             * @param filePath  The path of the downloaded file.
             */
            fun addFilePath(context: Context, fileName: String, filePath: String) {
                // checkFilePathExists loads filePaths when it is null, so the !! below does not
                // see null.
                if (!checkFilePathExists(context, fileName)) {
                    filePaths!![fileName] = filePath
                    saveAllDownloadedFilesPaths(
                        context,
                        Converter.convertMutableMapToJsonObject(filePaths!!)
                    )
                }
            }

            /**
             * Retrieves the file path for the given file name if exists.
             *
             * @param context   The application context.
             * @param fileName  The name of the file.
             * @return          The file path if it exists, null otherwise.
             */
            fun getFilePath(
                context: Context,
                fileName: String,
            ): String? {
                return if (!checkFilePathExists(context, fileName)) {
                    null
                } else {
                    // getValue cannot throw here, because checkFilePathExists has just confirmed
                    // the key is present.
                    filePaths!!.getValue(fileName)
                }
            }

            /**
             * Deletes the file path for the given file name from the downloaded file paths.
             *
             * @param context   The application context.
             * @param fileName  The name of the file.
             */
            fun deleteFilePath(context: Context, fileName: String) {
                // The map is loaded first, so an entry stored before this run is removed too.
                if (filePaths == null) getAllDownloadedFilesPaths(context)
                filePaths?.let {
                    it.remove(fileName)
                    saveAllDownloadedFilesPaths(
                        context,
                        Converter.convertMutableMapToJsonObject(it)
                    )
                }
            }

            /**
             * Delete All saved files paths from the downloaded file paths.
             *
             * @param context   The application context.
             */
            fun deleteAllFilePaths(context: Context) {
                // The commit is synchronous, so storage is empty before the cache is dropped. The
                // next access then reloads from preferences.
                removeString(context, SHARED_DOWNLOADED_FILES_FIELD, true)
                filePaths = null
            }

            /**
             * Checks if a file path exists for the given file name.
             *
             * @param context   The application context.
             * @param fileName  The name of the file.
             * @return          True if the file path exists, false otherwise.
             */
            fun checkFilePathExists(
                context: Context,
                fileName: String,
            ): Boolean {
                // Loads lazily. getAllDownloadedFilesPaths both fills filePaths and drops entries
                // whose files no longer exist.
                if (filePaths == null) {
                    getAllDownloadedFilesPaths(context)
                }
                return filePaths!!.containsKey(fileName)
            }

            /**
             * Retrieves all downloaded file paths.
             *
             * @param context   The application context.
             * @return          The downloaded file paths as a JSONObject.
             */
            fun getAllDownloadedFilesPaths(
                context: Context,
            ): JSONObject {
                val jsonObject = getJSONObject(
                    context,
                    SHARED_DOWNLOADED_FILES_FIELD
                )

                // filePaths must be assigned before getFilesExistsOnStorage, which iterates over
                // it.
                filePaths =
                    Converter.convertJsonObjectToMutableMap(jsonObject)

                val existingFilesPaths = getFilesExistsOnStorage()

                // Map equality compares contents. Storage is rewritten only when at least one
                // listed file is missing from disk.
                if (filePaths != existingFilesPaths) {
                    // This also replaces filePaths with the pruned map. For example, with {a: /x,
                    // b: /y} where only /x exists, both storage and cache become {a: /x}.
                    saveAllDownloadedFilesPaths(
                        context,
                        Converter.convertMutableMapToJsonObject(existingFilesPaths)
                    )
                }

                // The returned object is the pruned one, so it lists only files that exist.
                return Converter.convertMutableMapToJsonObject(filePaths!!)
            }

            /**
             * Retrieves the file paths that exist on the storage.
             *
             * @return The file paths that exist on the storage as a MutableMap.
             */
            private fun getFilesExistsOnStorage(): MutableMap<String, String> {
                val existingFilesPaths: MutableMap<String, String> = mutableMapOf()

                filePaths?.forEach { (key, value) ->
                    try {
                        // An entry is kept only if the path exists right now. Paths that are
                        // missing or unreadable are dropped.
                        if (File(value).exists()) {
                            existingFilesPaths[key] = value
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }

                return existingFilesPaths
            }

            /**
             * Saves the downloaded file paths to shared preferences.
             *
             * @param context   The application context.
             * @param newValue  The new value of the downloaded file paths as a JSONObject.
             */
            private fun saveAllDownloadedFilesPaths(
                context: Context,
                newValue: JSONObject,
            ) {
                // The write uses apply(), so the cache below is updated before the disk write
                // finishes.
                setString(context, SHARED_DOWNLOADED_FILES_FIELD, newValue.toString())

                // The cache is rebuilt from the JSON that was just saved, so it matches what is
                // stored.
                filePaths =
                    Converter.convertJsonObjectToMutableMap(newValue)
            }
        }
    }

    class RequestedPermissions {
        companion object {
            /**
             * Lazily loaded copy of the stored permissions JSON. Only the keys matter, and each
             * value is "true".
             */
            private var permissions: MutableMap<String, String>? = null

            /**
             * Adds a permission to the requested permissions if not already exists.
             *
             * @param context   The application context.
             * @param permission  The name of the permission.
             */
            fun addPermission(context: Context, permission: String) {
                // checkPermissionExists loads permissions when it is null, so the !! below does
                // not see null.
                if (!checkPermissionExists(context, permission)) {
                    permissions!![permission] = "true"
                    saveAllRequestedPermission(
                        context,
                        Converter.convertMutableMapToJsonObject(permissions!!)
                    )
                }
            }

            /**
             * Checks if a permission exists for the given permission.
             *
             * @param context   The application context.
             * @param permission  The name of the permission.
             * @return            True if the permission exists, false otherwise.
             */
            fun checkPermissionExists(
                context: Context,
                permission: String,
            ): Boolean {
                if (permissions == null) {
                    getAllRequestedPermission(context)
                }
                return permissions!!.containsKey(permission)
            }

            /**
             * Retrieves all requested permissions.
             *
             * @param context   The application context.
             * @return          The requested permissions as a JSONObject.
             */
            private fun getAllRequestedPermission(
                context: Context,
            ): JSONObject {
                // Unlike downloaded files, permission entries are never pruned. Once added, they
                // stay.
                val jsonObject = getJSONObject(
                    context,
                    SHARED_REQUESTED_PERMISSIONS_FIELD
                )

                permissions =
                    Converter.convertJsonObjectToMutableMap(jsonObject)

                return jsonObject
            }

            /**
             * Saves the requested permissions to shared preferences.
             *
             * @param context   The application context.
             * @param newValue  The new value of the requested permissions as a JSONObject.
             */
            private fun saveAllRequestedPermission(
                context: Context,
                newValue: JSONObject,
            ) {
                setString(context, SHARED_REQUESTED_PERMISSIONS_FIELD, newValue.toString())

                permissions =
                    Converter.convertJsonObjectToMutableMap(newValue)
            }
        }
    }
}
