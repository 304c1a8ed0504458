/*
 * Cart operations, each enqueued asynchronously on ApiClient's requests interface, with the result
 * delivered to the listener through DefaultRetrofitCallback. Adding, updating and removing all go
 * through the private changeBasket, which sends a signed change in quantity for one product rather
 * than an absolute count.
 */
package ir.eldeza.atma.utils.retrofit.services

import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.CartResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.toInt

object CartRetrofitService {
    fun getCart(requestListener: RequestListener<CartResponseModel>) {
        ApiClient.getRequestsInterface().getCart()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    /**
     * count is a change in quantity: a positive value adds units and a negative value removes
     * them. force is sent as a number through toInt.
     */
    private fun changeBasket(
        productId: Int, count: Int, force: Boolean,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().changeBasket(
            productId, count, force.toInt()
        )
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun addToCart(
        productId: Int, force: Boolean,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // Adds exactly one unit.
        changeBasket(productId, 1, force, requestListener)
    }

    fun updateCart(
        productId: Int, additionCount: Int, force: Boolean,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // additionCount is passed unchanged, so a negative value lowers the quantity.
        changeBasket(productId, additionCount, force, requestListener)
    }

    fun removeFromCart(
        productId: Int, currentCount: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // Removing sends the negated current count, so a currentCount of 3 becomes -3; the caller
        // must pass the count actually in the cart, and force is always false here.
        changeBasket(productId, (currentCount * -1), false, requestListener)
    }

    fun checkoutCart(requestListener: RequestListener<CreateOrderResponseModel>) {
        ApiClient.getRequestsInterface()
            .checkoutCart()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }

    fun clearCart(requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>) {
        ApiClient.getRequestsInterface()
            .clearCart()
            .enqueue(DefaultRetrofitCallback(requestListener))
    }
}
