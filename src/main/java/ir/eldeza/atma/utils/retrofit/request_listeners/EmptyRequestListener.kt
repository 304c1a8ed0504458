/*
 * Fixes the body type to nullable Void for requests whose success carries no payload; implementers
 * must still supply onUnauthenticated as well.
 */
package ir.eldeza.atma.utils.retrofit.request_listeners

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import retrofit2.Call

interface EmptyRequestListener : RequestListener<Void?> {
    override fun onResponse(body: Void?)

    override fun onNetworkError(t: Throwable, call: Call<Void?>)

    override fun onServerError(response: DefaultServerResponseModelWithoutEntity)
}
