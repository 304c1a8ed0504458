/*
 * Issues the referral requests: reading sub-user status, listing users who can be referred, adding
 * a referred person and asking for a level or plan upgrade. Every method enqueues one asynchronous
 * ApiClient call and hands its result to the given listener through a DefaultRetrofitCallback. No
 * state is kept here, and no call depends on another having run first.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.main.refer_users.AddReferUserModalBottomSheet
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.AvailableUsersToReferResponseModel
import ir.eldeza.atma.utils.retrofit.responses.SubUserStatusResponseModel

object ReferUsersRetrofitService {

    fun getSubUserStatus(requestListener: RequestListener<SubUserStatusResponseModel>) {
        ApiClient.getRequestsInterface()
            .getSubUserStatus()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun getAvailableUsersToRefer(requestListener: RequestListener<AvailableUsersToReferResponseModel>) {
        ApiClient.getRequestsInterface()
            .getAvailableUsersToRefer()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * The inputs are sent by position as first name, last name, phone and national code, so
     * reordering these arguments would send the values under the wrong fields.
     */
    fun addReferUser(
        inputs: AddReferUserModalBottomSheet.AddReferUserInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface()
            .addReferUser(inputs.firstName, inputs.lastName, inputs.phone, inputs.nationalCode)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * No input is sent, and the reply is a DefaultServerResponseModelWithoutEntity, so the caller
     * learns only whether it worked and gets no new level data back.
     */
    fun upgradeUserLevel(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .upgradeUserLevel()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * Like upgradeUserLevel, this sends nothing and only reports the outcome, with no updated plan
     * returned.
     */
    fun upgradeUserPlan(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .upgradeUserPlan()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

}
