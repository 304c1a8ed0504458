/*
 * Asks the server through ApiClient whether an app update is available, passing the fixed value
 * 45, and hands the asynchronous Retrofit reply to the listener through DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.CheckUpdateAvailableResponseModel

object AppUpdateRetrofitService {
    fun checkUpdateAvailable(requestListener: RequestListener<CheckUpdateAvailableResponseModel>) {
        ApiClient.getRequestsInterface().checkUpdateAvailable(45)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
