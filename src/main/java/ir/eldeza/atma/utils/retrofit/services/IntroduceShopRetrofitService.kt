/*
 * Sends a shop introduction built from IntroduceShopModalBottomSheet.IntroduceShopInputsModel,
 * enqueued asynchronously with the result delivered to the listener through
 * DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.main.shops.IntroduceShopModalBottomSheet
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener

object IntroduceShopRetrofitService {
    fun introduceShop(
        inputsModel: IntroduceShopModalBottomSheet.IntroduceShopInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // The first argument is always the fixed text "empty message", not user input. The
        // remaining inputs are positional and must keep the order that the requests interface
        // declares, because fields of the same type could be swapped without a compile error.
        ApiClient.getRequestsInterface().introduceShop(
            "empty message",
            inputsModel.shopName,
            inputsModel.provinceId,
            inputsModel.cityId,
            inputsModel.shopAddress,
            inputsModel.serviceDays,
            inputsModel.serviceHours,
            inputsModel.percent,
            inputsModel.latitude,
            inputsModel.longitude,
            inputsModel.shopPhone,
            inputsModel.managerName,
            inputsModel.managerPhone,
            inputsModel.description
        ).enqueue(DefaultRetrofitCallback(requestListener))
    }
}
