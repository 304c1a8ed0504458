/*
 * Sends the outcome of a Retrofit call to a RequestListener as exactly one of four calls: a
 * successful body, an unauthenticated notice, a server error model or a network failure with its
 * call.
 */
package ir.eldeza.atma.utils.retrofit

import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DefaultRetrofitCallback<E, T : DefaultServerResponseModel<E>>(private val requestListener: RequestListener<T>) :
    Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Success needs both a 2xx code and a body whose status equals RESPONSE_SUCCESS; a 2xx
        // body with status "0" falls through to the error branch and reaches onServerError with
        // that body's status and message.
        if (response.isSuccessful && response.body()?.status == DefaultServerResponseModel.RESPONSE_SUCCESS) {
            requestListener.onResponse(response.body()!!)
        } else {
            // A 401 returns early, so onServerError is not also called.
            if (response.code() == 401) {
                requestListener.onUnauthenticated(DefaultServerResponseModel.unauthenticatedResponse)
                return
            }
            requestListener.onServerError(DefaultServerResponseModelWithoutEntity.getFromRetrofitResponse(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        requestListener.onNetworkError(t, call)
    }
}
