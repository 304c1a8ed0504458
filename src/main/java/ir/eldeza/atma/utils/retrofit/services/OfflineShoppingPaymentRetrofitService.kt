/*
 * Sends an offline purchase for one shop: the payment value and shop id from the bottom sheet's
 * inputs model go to offlineShopping, and the CreateOrderResponseModel reply reaches
 * requestListener through DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.main.offline_shopping.OfflineShoppingModalBottomSheet
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel

object OfflineShoppingPaymentRetrofitService {
    fun offlineShopping(
        inputsModel: OfflineShoppingModalBottomSheet.OfflineShoppingInputsModel,
        requestListener: RequestListener<CreateOrderResponseModel>
    ) {
        // paymentValue is passed before shopId to match the positional order of offlineShopping.
        ApiClient.getRequestsInterface().offlineShopping(
            inputsModel.paymentValue,
            inputsModel.shopId,
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }
}
