/*
 * Fetches lookup lists for provinces, cities and industries. Each method enqueues one asynchronous
 * call from ApiClient and reports the parsed response or failure to the caller's listener through
 * a DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProvincesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProvincesAndIndustriesResponseModel

object ProvincesCitiesIndustriesRetrofitService {

    fun getProvinces(requestListener: RequestListener<GetProvincesResponseModel>) {
        ApiClient.getRequestsInterface()
            .getProvinces()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * The provinceId is sent unchanged, so the cities returned depend on the province chosen by
     * the caller.
     */
    fun getCities(provinceId: Int, requestListener: RequestListener<GetCitiesResponseModel>) {
        ApiClient.getRequestsInterface()
            .getCities(provinceId)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * One request brings back provinces and industries together in a single response model, so a
     * caller that needs both does not have to wait for two calls.
     */
    fun getProvincesAndIndustries(requestListener: RequestListener<ProvincesAndIndustriesResponseModel>) {
        ApiClient.getRequestsInterface()
            .getProvincesAndIndustries()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

}
