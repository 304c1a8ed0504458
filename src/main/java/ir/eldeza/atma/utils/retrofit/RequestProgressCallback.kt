/*
 * Upload progress: onStart gets the byte length, then onProgress gets whole percentages.
 */
package ir.eldeza.atma.utils.retrofit

interface RequestProgressCallback {
    fun onStart(contentLength: Long)
    fun onProgress(percentage: Int)
}
