package ir.eldeza.atma.utils.retrofit

import android.content.Context
import android.net.Uri
import ir.eldeza.atma.utils.FileManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.IOException

object RetrofitUtils {
    /**
     * Provide Retrofit utilities for Multipart requests from various sources
     */
    object Multipart {
        /**
         * Creates a file request body using app's FileInfo facility.
         * The media type is taken from fileInfo, falling back to application/octet-stream.
         *
         * @param context
         * @param fileUri       the URI of the file to get bytes and metadata from
         * @return request body holding the bytes of the file referred to by fileUri
         */
        @Throws(IOException::class)
        fun createFileRequestBody(context: Context, fileUri: Uri): RequestBody {
            // The whole file is loaded into memory before sending. A null byte array throws
            // NullPointerException.
            val fileInfo = FileManager.getFileInfo(context, fileUri)
            val mediaType =
                (fileInfo.mimeType ?: "application/octet-stream").toMediaType()
            val bytes = fileInfo.asByteArray(context)
            return RequestBody.create(mediaType, bytes!!)
        }

        /**
         * @see Multipart.createFilePartWithProgress with a limitation that only transfers
         * pure request body to API, Can't specify the final part name
         */
        fun createFileRequestBodyWithProgress(
            context: Context,
            fileUri: Uri,
            callback: RequestProgressCallback
        ): ProgressRequestBody {
            val fileInfo = FileManager.getFileInfo(context, fileUri)
            // The body streams from the file and reports progress. Writing it closes the stream,
            // so it can be sent only once.
            return ProgressRequestBody(context, fileInfo, callback)
        }

        /**
         * @return a complete ready-to-use file part using built-in mime/type detection utils
         */
        @Throws(IOException::class)
        fun createFilePart(
            context: Context,
            parameterName: String,
            fileUri: Uri
        ): MultipartBody.Part {
            val fileInfo = FileManager.getFileInfo(context, fileUri)
            val mediaType =
                (fileInfo.mimeType ?: "application/octet-stream").toMediaType()
            val bytes = fileInfo.asByteArray(context)
            val body = RequestBody.create(mediaType, bytes!!)
            // The part's filename comes from fileInfo.fileName. The type falls back to
            // application/octet-stream when no MIME type is known.
            return MultipartBody.Part.createFormData(parameterName, fileInfo.fileName, body)
        }

        /**
         * @see Multipart.createFilePart but with a progress callback
         */
        fun createFilePartWithProgress(
            context: Context,
            parameterName: String,
            fileUri: Uri,
            callback: RequestProgressCallback
        ): MultipartBody.Part {
            val fileInfo = FileManager.getFileInfo(context, fileUri)
            val requestBody = ProgressRequestBody(context, fileInfo, callback)
            // The content type comes from fileInfo.getMimeTypeObject(), without the octet-stream
            // fallback used in createFilePart.
            return MultipartBody.Part.createFormData(parameterName, fileInfo.fileName, requestBody)
        }

        fun createTextRequestBody(text: String): RequestBody {
            // This body is sent as text/plain.
            return RequestBody.create("text/plain".toMediaType(), text)
        }

        fun createTextPart(parameterName: String, text: String): MultipartBody.Part {
            // OkHttp sends a part made this way as a plain form field with no Content-Type header.
            return MultipartBody.Part.createFormData(parameterName, text)
        }
    }
}
