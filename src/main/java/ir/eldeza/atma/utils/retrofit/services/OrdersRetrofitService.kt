/*
 * Issues the order requests: listing orders, loading one order's details, and paying or cancelling
 * one order. Each method enqueues a call from ApiClient.getRequestsInterface() with a
 * DefaultRetrofitCallback, so it returns immediately and its result reaches requestListener later.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.OrderDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.OrdersResponseModel
import ir.eldeza.atma.utils.toInt

object OrdersRetrofitService {

    fun getOrders(requestListener: RequestListener<OrdersResponseModel>) {
        ApiClient.getRequestsInterface().getOrders().enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    fun getOrderDetails(orderId: Int, requestListener: RequestListener<OrderDetailsResponseModel>) {
        ApiClient.getRequestsInterface().getOrderDetails(orderId).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    fun payOrder(
        orderId: Int,
        paidWithCash: Boolean,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // paidWithCash is converted to an Int by the project's toInt extension before it is sent,
        // because the call receives a number rather than a Boolean.
        ApiClient.getRequestsInterface().payOrder(
            orderId,
            paidWithCash = paidWithCash.toInt()
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * Only the order id is sent, and the listener receives a response model with no entity.
     */
    fun cancelOrder(
        orderId: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().cancelOrder(orderId).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }
}
