/*
 * Initial credit requests: checking the status of the current request, listing requests and
 * submitting a new one. None of the methods takes a parameter other than the listener. Each
 * request is enqueued asynchronously and delivered through DefaultRetrofitCallback. The status
 * check and the submission reply with DefaultServerResponseModelWithoutEntity rather than a model
 * with a typed entity.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetInitialCreditRequestsResponseModel

object InitialCreditRetrofitService {
    fun getInitialCreditRequestStatus(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .getInitialCreditRequestStatus()
            .enqueue(
                DefaultRetrofitCallback(requestListener)
            )
    }

    fun getInitialCreditRequests(requestListener: RequestListener<GetInitialCreditRequestsResponseModel>) {
        ApiClient.getRequestsInterface().getInitialCreditRequests()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun requestInitialCredit(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .requestInitialCredit()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
