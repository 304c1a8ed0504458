/*
 * Authentication calls for the app. Each method builds one request on ApiClient's requests
 * interface and enqueues it, so it returns at once and the result reaches the given
 * RequestListener through DefaultRetrofitCallback. Registration copies the fields of
 * RegisterFragment.RegisterInputsModel in a fixed order, the mobile check and the OTP request
 * share one endpoint, and login sends the numeric type of the chosen AuthTypes value. No state is
 * kept between calls, so any sequence, such as requesting an OTP before login or confirming a
 * registration code, is left to the callers.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.auth.RegisterFragment
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes
import ir.eldeza.atma.utils.retrofit.responses.CheckMobileStatusResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ConfirmationCodeResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetTeamsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.LoginResponseModel
import ir.eldeza.atma.utils.retrofit.responses.RegisterResponseModel
import ir.eldeza.atma.utils.toInt

object AuthRetrofitService {
    fun getTeams(requestListener: RequestListener<GetTeamsResponseModel>) {
        ApiClient.getRequestsInterface().getTeams()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun register(
        registerModel: RegisterFragment.RegisterInputsModel,
        requestListener: RequestListener<RegisterResponseModel>
    ) {
        // The arguments are positional, so their order must match the register parameters on the
        // requests interface; swapping two String fields such as firstName and lastName would
        // still compile.
        ApiClient.getRequestsInterface().register(
            registerModel.firstName,
            registerModel.lastName,
            registerModel.nationalCode,
            registerModel.phone,
            registerModel.referrerShopId,
            registerModel.teamId
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    fun checkMobileStatus(
        phone: String,
        sendOtpCode: Boolean,
        requestListener: RequestListener<CheckMobileStatusResponseModel>
    ) {
        // The Boolean flag is sent as a number through toInt, because the endpoint takes an Int
        // here.
        ApiClient.getRequestsInterface().checkMobileStatus(phone, sendOtpCode.toInt())
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun sendOtp(phone: String, requestListener: RequestListener<CheckMobileStatusResponseModel>) {
        // Sending an OTP is the mobile status check with sendOtpCode set to true, so it returns
        // the same CheckMobileStatusResponseModel.
        checkMobileStatus(phone, true, requestListener)
    }

    fun login(
        phone: String,
        authKey: String,
        authType: AuthTypes,
        requestListener: RequestListener<LoginResponseModel>
    ) {
        ApiClient.getRequestsInterface()
            .login(phone, authKey, authType.type)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun confirmRegisterCode(
        otp: String, phone: String,
        password: String,
        requestListener: RequestListener<ConfirmationCodeResponseModel>
    ) {
        ApiClient.getRequestsInterface()
            .confirmRegisterCode(otp, phone, password)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun resendConfirmRegisterCode(
        mobile: String,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface()
            .resendConfirmRegisterCode(mobile)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun logout(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .logout()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
