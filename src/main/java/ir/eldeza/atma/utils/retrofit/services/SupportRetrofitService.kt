/*
 * Sends a support message built from the support form inputs and reports the server's reply to the
 * caller's listener through a DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.main.support.RequestSupportModalBottomSheet
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener

object SupportRetrofitService {

    fun sendRequestSupportMessage(inputsModel: RequestSupportModalBottomSheet.RequestSupportInputsModel, requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .sendRequestSupportMessage(inputsModel.requestDescription, inputsModel.fullName, inputsModel.phone)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

}
