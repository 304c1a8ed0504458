/*
 * Payload holding the list of initial credit requests under the JSON key credit_requests.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

data class GetInitialCreditRequestsEntityResponseModel (
    @SerializedName("credit_requests") val creditRequests: List<InitialCreditRequestModel>,
)
