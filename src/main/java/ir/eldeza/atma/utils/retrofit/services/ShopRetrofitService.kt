/*
 * Requests shop content: the paged, filterable home feed, one shop's details with its products,
 * one product's details and the list of shops. Each method enqueues a single asynchronous
 * ApiClient call and passes the result to the caller's listener through a DefaultRetrofitCallback.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.main.shops.IndustryModel
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.HomeResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsListResponseModel

object ShopRetrofitService {

    /**
     * The optional filters come after the listener and default to null, so callers pass them by
     * name.
     */
    fun getHome(
        pageNumber: Int,
        requestListener: RequestListener<HomeResponseModel>,
        searchTerm: String? = null,
        cityId: Int? = null,
        guildId: Int? = null
    ) {
        ApiClient.getRequestsInterface()
            .getHome(pageNumber, if (cityId == Constants.NO_ID) null else cityId, if (guildId == IndustryModel.GUILD_NO_ID) null else guildId, searchTerm)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun getShopDetailsAndProducts(
        pageNumber: Int,
        shopId: Int,
        requestListener: RequestListener<ShopsDetailsAndProductsResponseModel>
    ) {
        // The arguments are shopId first and then pageNumber, which is the reverse of this
        // method's own parameter order.
        ApiClient.getRequestsInterface()
            .getShopProducts(shopId, pageNumber)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun getProductDetails(productId: Int, requestListener: RequestListener<ProductDetailsResponseModel>) {
        ApiClient.getRequestsInterface()
            .getProductDetails(productId)
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun getShopsList(requestListener: RequestListener<ShopsListResponseModel>) {
        ApiClient.getRequestsInterface()
            .getShopsList()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

}
