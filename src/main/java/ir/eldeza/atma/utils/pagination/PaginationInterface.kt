/*
 * Defines the callbacks PaginationHelper drives for each page request: parameters are asked for
 * first, the type token parses the reply, and one outcome callback then fires.
 */
package ir.eldeza.atma.utils.pagination

import com.google.gson.reflect.TypeToken

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity

interface PaginationInterface<RB> {
    fun onServerError(response: DefaultServerResponseModelWithoutEntity, pageNumber: Int)
    fun onNetworkError(error: Throwable, pageNumber: Int)
    fun onUnauthenticated(response: DefaultServerResponseModelWithoutEntity, pageNumber: Int)
    fun onDataReceived(body: RB, currentPageNumber: Int)
    /**
     * Entries with null values are dropped before the request.
     */
    fun onDataNeeded(currentPageNumber: Int, nextPageNumber: Int): Map<String, Any?>?
    fun getTypeTokenForResponseBodyConversion(): TypeToken<RB>
}
