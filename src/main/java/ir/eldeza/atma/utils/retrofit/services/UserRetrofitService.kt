/*
 * Loads data about the user, their scores and their purchases, enqueuing each call asynchronously
 * and delivering the result through a DefaultRetrofitCallback around the given listener.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.ScoreResponseModel
import ir.eldeza.atma.utils.retrofit.responses.UserPurchasesResponseModel

object UserRetrofitService {

    fun getUserScores(requestListener: RequestListener<ScoreResponseModel>) {
        ApiClient.getRequestsInterface()
            .getScores()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * The userId is sent unchanged, so which user's purchases come back depends on the id the
     * caller supplies.
     */
    fun getUserPurchases(userId: Int, requestListener: RequestListener<UserPurchasesResponseModel>) {
        ApiClient.getRequestsInterface()
            .getUserPurchases(userId)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
