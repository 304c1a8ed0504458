/*
 * Static helpers for content Uris and app files. They list MediaStore images newest first, read a
 * Uri's name and size into FileInfo, map MIME types to extensions, and build android.resource Uris
 * for resource ids. They also create temp files in the external cache and copy bytes from one Uri
 * to another.
 */
package ir.eldeza.atma.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

class FileManager {

    companion object{

        @SuppressLint("Range")
        fun getImagesFromDevice(context: Context): List<ImageFileModel> {
            val imageList = mutableListOf<ImageFileModel>()

            val collection =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // DATE_TAKEN is requested only for the sort order; the loop never reads it.
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_TAKEN
            )

            val query =
                context.contentResolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
                )

            // A null cursor skips the loop, so the result is an empty list; use closes the cursor
            // either way.
            query?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                // This column holds the image's bucket (folder) display name, not the file's own
                // name.
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                val sizeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val path = cursor.getString(pathColumn)
                    val name = cursor.getString(nameColumn)
                    val size = cursor.getInt(sizeColumn)

                    // Builds the per-item Uri from the id, for example EXTERNAL_CONTENT_URI with
                    // "/42" appended for id 42.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    imageList += ImageFileModel(id, path, name, size, contentUri)
                }
            }
            // Returns a read-only copy of the collected list.
            return imageList.toList()
        }

        fun getFileInfo(context: Context, uri: Uri): FileInfo {

            val contentResolver: ContentResolver = context.contentResolver

            val mimeType = getUriMimeType(context, uri)

            // A null projection asks the provider for all its columns, so getColumnIndex gives -1
            // for a column it lacks.
            val queryMetaData =
                contentResolver.query(uri, null, null, null, null)
            queryMetaData?.use { cursor ->
                val displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                // Only the first row is read. With no row, the fallback below is used; a missing
                // column gives an empty name or size 0.
                if (!cursor.moveToFirst()) return@use
                val displayName = if (displayNameIndex != -1) cursor.getString(displayNameIndex) else ""
                val fileSize = if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                // use is inline, so this return leaves getFileInfo directly, and the cursor is
                // still closed.
                return FileInfo(
                    fileName = displayName,
                    size = fileSize,
                    mimeType = mimeType,
                    uri = uri
                )
            }
            // Used when the provider returns no cursor or no row: an empty name and size 0.
            return FileInfo("", 0, mimeType, uri)
        }

        /**
         * Null when the resolver does not know the Uri's type.
         */
        fun getUriMimeType(context: Context, uri: Uri): String? {
            return context.contentResolver.getType(uri)
        }

        /**
         * Uses the platform MIME table, for example "image/png" to "png"; null for an unknown
         * type.
         */
        fun getExtensionWithMimeType(mimeType: String): String? {
            return MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)
        }

        @Throws(Resources.NotFoundException::class)
        fun getUriForResource(context: Context, resourceId: Int): Uri {
            val res = context.resources
            val path = StringBuilder()
                .append(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")
                .append(res.getResourcePackageName(resourceId) + '/')
                .append(res.getResourceTypeName(resourceId) + '/')
                .append(res.getResourceEntryName(resourceId))
                .toString()
            return Uri.parse(path)
        }

        @Throws(IOException::class)
        fun getSizeOfResource(context: Context, resourceId: Int): Int {
            val inputStream = context.resources.openRawResource(resourceId)
            // Takes available(), the byte count the stream reports as readable now, as the
            // resource size.
            val size = inputStream.available()
            inputStream.close()
            return size
        }

        /**
         * createTempFile adds random characters after the GUID prefix and creates the file itself,
         * so createNewFile then only returns false. If externalCacheDir is null, Java falls back
         * to its default temp directory.
         */
        fun getNewAppFile(context: Context, extension: String): File {
            val fileName = "app_file_${Utils.getGUID()}"
            val tempFile = File.createTempFile(
                fileName,
                fixFileExtension(extension),
                context.externalCacheDir
            )
            tempFile.createNewFile()
            tempFile.setWritable(true)
            return tempFile
        }

        fun getNewAppUri(context: Context, extensionOfFile: String): Uri {
            val file = getNewAppFile(context, extensionOfFile)
            return Converter.convertFileToSharableUri(context, file)
        }

        /**
         * "png" becomes ".png", and ".png" is left alone; an empty string becomes ".".
         */
        fun fixFileExtension(extension: String): String {
            val prefix = "."
            return if (extension.startsWith(prefix, ignoreCase = true)) {
                extension
            } else {
                prefix + extension
            }
        }

        @Throws(IOException::class)
        fun copyUriToAnother(contentResolver: ContentResolver, from: Uri, to: Uri) {
            val input = contentResolver.openInputStream(from)
            val output = contentResolver.openOutputStream(to)
            val buffer = ByteArray(4 * 1024)
            var readBytes: Int
            try {
                if (input != null) {
                    while ((input.read(buffer).also { readBytes = it }) != -1) {
                        output?.write(buffer, 0, readBytes)
                    }
                }
                output?.flush()
            } finally {
                // Output is closed before input, and both are closed even when a read or write
                // throws.
                output?.close()
                input?.close()
            }
        }

    }
}
