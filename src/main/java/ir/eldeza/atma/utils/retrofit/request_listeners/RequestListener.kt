/*
 * Declares the callbacks a request reports through: the parsed body on success, or a server error,
 * a network error or an unauthenticated failure.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import retrofit2.Call

interface RequestListener<T> {

    fun onResponse(body: T)

    fun onServerError(response: DefaultServerResponseModelWithoutEntity)

    fun onNetworkError(t: Throwable, call: Call<T>)

    fun onUnauthenticated(response: DefaultServerResponseModelWithoutEntity)
}
