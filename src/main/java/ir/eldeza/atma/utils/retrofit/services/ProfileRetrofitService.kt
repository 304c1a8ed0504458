/*
 * Sends the app's profile requests: loading the profile, saving edited fields and uploading a new
 * avatar image. Each method gets the request interface from ApiClient.getRequestsInterface(),
 * builds one call and enqueues it asynchronously, so nothing is returned; the outcome reaches the
 * caller's listener through a DefaultRetrofitCallback wrapped around it. The object keeps no state
 * between calls, so the methods can be called in any order.
 */
package ir.eldeza.atma.utils.retrofit.services

import android.content.Context
import android.net.Uri

import ir.eldeza.atma.main.profile.ChangeProfileInfoModalBottomSheet
import ir.eldeza.atma.utils.Converter
import ir.eldeza.atma.utils.DateConverter
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.RequestProgressCallback
import ir.eldeza.atma.utils.retrofit.RetrofitUtils
import ir.eldeza.atma.utils.retrofit.request_listeners.ProgressRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetProfileResponseModel

object ProfileRetrofitService {

    fun getProfile(requestListener: RequestListener<GetProfileResponseModel>){
        ApiClient.getRequestsInterface()
            .getProfile()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun editProfile(
        inputsModel: ChangeProfileInfoModalBottomSheet.ChangeProfileInfoInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>){
        ApiClient.getRequestsInterface()
            .editProfile(
                inputsModel.firstName,
                inputsModel.lastName,
                inputsModel.nationalCode,
                inputsModel.dateOfBirth?.let { Converter.Digits.faToEn(DateConverter.formatDate(it)) },
                inputsModel.cityId ?: inputsModel.provinceId,
                inputsModel.referrerShopId
            )
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * A single listener gets both upload progress, through the anonymous callback below, and the
     * final server response, through DefaultRetrofitCallback, so the caller must handle both kinds
     * of event.
     */
    fun changeProfilePicture(context: Context ,uri: Uri ,requestListener: ProgressRequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .editProfilePicture(RetrofitUtils.Multipart.createFilePartWithProgress(context, "avatar", uri, object : RequestProgressCallback{

                override fun onStart(contentLength: Long) {
                    requestListener.onStart(contentLength)
                }

                override fun onProgress(percentage: Int) {
                    requestListener.onProgress(percentage)
                }

            }))
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

}
