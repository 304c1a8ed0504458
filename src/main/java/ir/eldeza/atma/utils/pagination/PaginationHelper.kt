/*
 * Loads pages of a list from one server path and fetches the next page whenever an attached scroll
 * view reaches its bottom. Each request asks the listener for query parameters and parses the raw
 * body with the listener's type token. It then sends the outcome to one listener callback. Page
 * tracking advances only on a successful reply. A loading flag stops scroll events from starting a
 * second request while one is in flight.
 */
package ir.eldeza.atma.utils.pagination

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import ir.eldeza.atma.utils.OnVerticalScrollListener
import ir.eldeza.atma.utils.OnVerticalScrollListenerForRecyclerView
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaginationHelper<T, E, RB : DefaultPagedServerResponseModel<E, T>>(
    val path: String,
    val listener: PaginationInterface<RB>
) {
    private var isLoadingData = false
    private val defaultPageNumber = 1
    /**
     * Starting at page 0 means the first next-page call asks for page 1.
     */
    private var currentPage = defaultPageNumber - 1

    private var nextPage = currentPage + 1
    /**
     * nextPage becomes -1 once a reply reports no further page, which stops any further loads
     * triggered by scrolling.
     */
    private val hasNextPage: Boolean
        get() = nextPage != -1

    fun setup(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(object : OnVerticalScrollListener() {
            override fun onScrolledToBottom() {
                nextPage()
            }
        })
    }

    fun setup(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : OnVerticalScrollListenerForRecyclerView() {
            override fun onScrolledToBottom() {
                nextPage()
            }
        })
    }

    private fun getPagedData(pageNumber: Int) {
        // Query parameters with null values are left out of the request
        val data = listener.onDataNeeded(currentPage, pageNumber)?.filterValues { it != null }?.mapValues { it.value!! } ?: mapOf()
        isLoadingData = true
        ApiClient.getRequestsInterface()
            .getPagedData(path, pageNumber, data)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    rawResponse: Response<ResponseBody>
                ) {
                    isLoadingData = false
                    // string() reads the body once. A missing body leaves jsonString null, so Gson
                    // yields a null response.
                    val jsonString = rawResponse.body()?.string()
                    val type = listener.getTypeTokenForResponseBodyConversion().type
                    val response = Gson().fromJson<RB>(jsonString, type)

                    // A 2xx code whose status is not success falls through to the error branches
                    // below.
                    if (rawResponse.isSuccessful && response?.status == DefaultServerResponseModel.RESPONSE_SUCCESS) {
                        listener.onDataReceived(response, pageNumber)

                        // Counters change only here, so a failed request leaves nextPage as it was
                        // and the next scroll to the bottom retries the same page.
                        currentPage = response.pagedData.currentPage
                        nextPage = response.pagedData.nextPage
                    } else if (rawResponse.code() == 401) {
                        listener.onUnauthenticated(
                            DefaultServerResponseModel.unauthenticatedResponse,
                            pageNumber
                        )
                    } else {
                        listener.onServerError(
                            DefaultServerResponseModel.createFail(response?.message),
                            pageNumber
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoadingData = false
                    listener.onNetworkError(t, pageNumber)
                }
            })
    }

    /**
     * Unlike nextPage, this skips the loading and has-next checks, so it can overlap a request
     * still in flight.
     */
    fun getPage(pageNumber: Int) {
        getPagedData(pageNumber)
    }

    fun nextPage() {
        if (hasNextPage && isLoadingData.not())
            getPage(nextPage)
    }
}
