/*
 * Handles wallet requests, which either load the transaction list or start a charge that returns a
 * payment response. Each call is enqueued asynchronously and its result goes to the listener
 * through a DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.PaymentResponseModel
import ir.eldeza.atma.utils.retrofit.responses.TransactionsResponseModel

object WalletRetrofitService {

    fun getTransactions(requestListener: RequestListener<TransactionsResponseModel>) {
        ApiClient.getRequestsInterface()
            .getTransactions()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun chargeWallet(price: Int, requestListener: RequestListener<PaymentResponseModel>) {
        ApiClient.getRequestsInterface()
            .chargeWallet(price, "atmamanagroup://ir.eldeza.atma/pay/chargeWallet/{id}/{status}")
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
