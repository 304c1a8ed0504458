/*
 * Adds a start call with the content length and percentage updates to the request callbacks.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

interface ProgressRequestListener<T> : RequestListener<T> {
    fun onStart(contentLength: Long)

    fun onProgress(percentage: Int)
}
