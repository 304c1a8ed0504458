/*
 * Holds a content Uri's name, byte size and MIME type. The extension and the OkHttp MediaType are
 * worked out once, at construction, from the MIME type; the readable size is recomputed on each
 * read. The content itself is read through the Context's content resolver.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

data class FileInfo(val fileName: String, val size: Long, val mimeType: String?, val uri: Uri) {
    val humanReadableSize: String
        get() = Converter.convertBytesToHumanReadable(size)

    val extension: String? = if (mimeType == null){
        null
    }else{
        FileManager.getExtensionWithMimeType(mimeType)
    }

    /**
     * Null when there is no MIME type, or when OkHttp cannot parse the string.
     */
    val mimeTypeObject: MediaType? = mimeType?.toMediaTypeOrNull()

    @Throws(IOException::class)
    fun asByteArray(context: Context): ByteArray? {
        return Converter.convertUriToByteArray(context, uri)
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    fun asInputStream(context: Context): InputStream? {
        return context.contentResolver.openInputStream(uri)
    }

    override fun toString(): String {
        val text = StringBuilder()
        // Fields are separated by blank lines.
        text.appendLine("FileName : $fileName")
        text.appendLine()
        text.appendLine("MimeType : $mimeType")
        text.appendLine()
        text.appendLine("Size : $humanReadableSize")
        text.appendLine()
        text.appendLine("Uri : $uri")


        return text.toString()
    }
}
