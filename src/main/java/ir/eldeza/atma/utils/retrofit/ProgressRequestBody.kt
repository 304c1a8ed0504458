package ir.eldeza.atma.utils.retrofit

import android.content.Context
import android.os.Handler
import android.os.Looper
import ir.eldeza.atma.utils.FileInfo
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException
import java.io.InputStream

class ProgressRequestBody(
    context: Context,
    private val fileInfo: FileInfo,
    private val progressCallback: RequestProgressCallback
) :
    RequestBody() {
    /**
     * The stream is opened at construction and closed by writeTo, so an instance can be written
     * only once.
     */
    private val inputStream: InputStream = fileInfo.asInputStream(context)!!
    override fun contentType(): MediaType? {
        return fileInfo.mimeTypeObject
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // The length is the file's size as its provider reports it, since available() may count
        // only the bytes that can be read without blocking. With no size reported (0), it falls
        // back to available(), which must be read before any bytes are consumed.
        return fileInfo.size.takeIf { it > 0 } ?: inputStream.available().toLong()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        var uploaded = 0.0
        val lengthDouble = length.toDouble()

        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        // writeTo runs on the network thread, so callbacks are posted to the main looper for UI
        // updates.
        val handler = Handler(Looper.getMainLooper())
        handler.post { progressCallback.onStart(length) }
        inputStream.use { input ->
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                // update progress on UI thread
                uploaded += read
                sink.write(buffer, 0, read)
                // Gives a whole percent; for example, 4096 of 8192 bytes gives 50.
                val percentage = (uploaded / lengthDouble * 100.0).toInt()
                handler.post { progressCallback.onProgress(percentage) }
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 8192
    }
}
