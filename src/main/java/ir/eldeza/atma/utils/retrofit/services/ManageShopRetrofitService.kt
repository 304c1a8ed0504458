/*
 * Issues the shop-management network requests. Each method takes a shop id plus ids or an inputs
 * model from a bottom sheet or fragment, and turns them into arguments for the matching call on
 * ApiClient.getRequestsInterface(). It then enqueues that call with a DefaultRetrofitCallback that
 * wraps the caller's listener. Because enqueue is asynchronous, every method returns at once, and
 * the outcome reaches the caller only through that listener. Product calls are grouped in the
 * nested Products object and shop gallery calls in Images. The two upload methods first build a
 * multipart part whose progress events go to the same listener that later receives the response.
 */
package ir.eldeza.atma.utils.retrofit.services

import android.content.Context
import android.net.Uri
import ir.eldeza.atma.main.manage_shop.checkouts.CreateShopCheckoutRequestModalBottomSheet
import ir.eldeza.atma.main.manage_shop.products.AddAndEditProductFragment
import ir.eldeza.atma.main.manage_shop.profile.EditShopDetailsModalBottomSheet
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.AddBankAccountModalBottomSheet
import ir.eldeza.atma.main.manage_shop.profile.manage_members.AddShopMemberModalBottomSheet
import ir.eldeza.atma.main.manage_shop.profile.manage_members.CreateShopMemberCheckoutModalBottomSheet
import ir.eldeza.atma.utils.retrofit.ApiClient
import ir.eldeza.atma.utils.retrofit.DefaultRetrofitCallback
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.RequestProgressCallback
import ir.eldeza.atma.utils.retrofit.RetrofitUtils
import ir.eldeza.atma.utils.retrofit.request_listeners.ProgressRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.BankCardsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.EnableDisableProductResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopMembersResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopProfileResponseModel

object ManageShopRetrofitService {

    /**
     * shopId is sent as a named argument, and the parsed GetShopProfileResponseModel is handed to
     * requestListener through DefaultRetrofitCallback.
     */
    fun getShopProfile(shopId: Int, requestListener: RequestListener<GetShopProfileResponseModel>) {
        ApiClient.getRequestsInterface().getShopProfile(shopId = shopId).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * cityId and industryId are forced with !!, so if the sheet has not set a city or an industry,
     * this throws NullPointerException before any request is built. The other fields are passed
     * unchanged.
     */
    fun editShopDetails(
        shopId: Int,
        inputsModel: EditShopDetailsModalBottomSheet.EditShopDetailsInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().editShopDetails(
            shopId = shopId,
            name = inputsModel.name,
            cityId = inputsModel.cityId!!,
            industryId = inputsModel.industryId!!,
            address = inputsModel.address,
            latitude = inputsModel.latitude,
            longitude = inputsModel.longitude,
            phone = inputsModel.phone,
            description = inputsModel.description,
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * Only the two ids are sent, and the listener receives a response model that carries no
     * entity.
     */
    fun confirmOrder(
        shopId: Int,
        orderId: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().confirmOrder(
            shopId = shopId,
            orderId = orderId,
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * inputsModel.bankAccount and its id must both be non-null, or the !! throws
     * NullPointerException before the call is enqueued. The arguments here are positional, so
     * their order must match createShopCheckouts in the requests interface.
     */
    fun createShopCheckouts(
        shopId: Int,
        inputsModel: CreateShopCheckoutRequestModalBottomSheet.CreateShopCheckoutRequestInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().createShopCheckouts(
            shopId,
            inputsModel.amount,
            inputsModel.bankAccount!!.id!!,
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * Needs nothing beyond shopId, and the account list arrives as a BankCardsResponseModel.
     */
    fun getShopBankAccounts(shopId: Int, requestListener: RequestListener<BankCardsResponseModel>) {
        ApiClient.getRequestsInterface().getShopBankAccounts(shopId).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * sheba always leaves here with an uppercase "IR" prefix. For example, "ir1234", "IR1234" and
     * "1234" all become "IR1234".
     */
    fun createShopBankAccount(
        shopId: Int,
        inputsModel: AddBankAccountModalBottomSheet.AddBankAccountInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        // An "ir" prefix, in either case, is dropped before the "IR" prefix is added
        val sheba =
            if (inputsModel.sheba.startsWith("ir", ignoreCase = true)) {
                "IR${inputsModel.sheba.substring(startIndex = 2)}"
            } else
                "IR${inputsModel.sheba}"

        // Only sheba is rewritten. The account name, owner and card number go out exactly as
        // entered, in this positional order.
        ApiClient.getRequestsInterface().createShopBankAccount(
            shopId,
            inputsModel.accountName,
            inputsModel.owner,
            inputsModel.cardNumber,
            sheba
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * No local check is made on either id, and whatever the server answers is passed to the
     * listener.
     */
    fun deleteShopBankAccount(
        shopId: Int,
        bankAccountId: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().deleteShopBankAccount(
            shopId,
            bankAccountId
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }


    /**
     * Fetches the member list into a GetShopMembersResponseModel, with shopId as the only input.
     */
    fun getShopMembers(
        shopId: Int,
        requestListener: RequestListener<GetShopMembersResponseModel>
    ) {
        ApiClient.getRequestsInterface().getShopMembers(shopId).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * The role property of the selected role is sent rather than the role object itself, together
     * with the phone exactly as typed.
     */
    fun createShopMember(
        shopId: Int,
        inputsModel: AddShopMemberModalBottomSheet.AddShopMemberInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().createShopMember(
            shopId,
            inputsModel.phone,
            inputsModel.role.role
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * userId selects the member to remove, and the listener receives a response model with no
     * entity.
     */
    fun deleteShopMember(
        shopId: Int,
        userId: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().deleteShopMember(
            shopId,
            userId
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * Only the two ids are sent and no target value, so the new SMS status is not chosen on the
     * client.
     */
    fun changeShopMemberSmsStatus(
        shopId: Int,
        userId: Int,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().changeShopMemberSmsStatus(
            shopId,
            userId
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }

    /**
     * The amount and the member's userId both come from the inputs model. Unlike
     * createShopCheckouts, no bank account is read here, so nothing in this method can throw from
     * !!.
     */
    fun createShopMemberCheckout(
        shopId: Int,
        inputsModel: CreateShopMemberCheckoutModalBottomSheet.CreateShopMemberCheckoutInputsModel,
        requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
    ) {
        ApiClient.getRequestsInterface().createShopMemberCheckout(
            shopId,
            inputsModel.amount,
            inputsModel.userId
        ).enqueue(
            DefaultRetrofitCallback(requestListener)
        )
    }



    /**
     * Groups the calls that act on one shop's products, and every method still needs shopId.
     */
    object Products {

        /**
         * Loads one product's details. The create and edit methods below reply with the same
         * GetProductDetailsResponseModel.
         */
        fun get(
            shopId: Int,
            productId: Int,
            requestListener: RequestListener<GetProductDetailsResponseModel>
        ) {
            ApiClient.getRequestsInterface().getShopProductDetails(
                shopId,
                productId
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * Name, price and description are passed straight through, and the reply is a
         * GetProductDetailsResponseModel.
         */
        fun create(
            shopId: Int,
            inputsModel: AddAndEditProductFragment.CreateProductInputsModel,
            requestListener: RequestListener<GetProductDetailsResponseModel>
        ) {
            ApiClient.getRequestsInterface().createShopProduct(
                shopId,
                inputsModel.name,
                inputsModel.price,
                inputsModel.description
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * Reuses CreateProductInputsModel from create and adds only productId to select the
         * product being edited.
         */
        fun edit(
            shopId: Int,
            productId: Int,
            inputsModel: AddAndEditProductFragment.CreateProductInputsModel,
            requestListener: RequestListener<GetProductDetailsResponseModel>
        ) {
            ApiClient.getRequestsInterface().editShopProduct(
                shopId,
                productId,
                inputsModel.name,
                inputsModel.price,
                inputsModel.description
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * Only the ids are sent, with no enabled or disabled flag. The listener receives an
         * EnableDisableProductResponseModel.
         */
        fun enableDisable(
            shopId: Int,
            productId: Int,
            requestListener: RequestListener<EnableDisableProductResponseModel>
        ) {
            ApiClient.getRequestsInterface().enableDisableProduct(
                shopId,
                productId,
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * The image part has to be built before the call because it carries the progress callback.
         * The same requestListener gets onStart and onProgress from that part and, through
         * DefaultRetrofitCallback, the final response.
         */
        fun addPicture(
            context: Context,
            shopId: Int,
            productId: Int,
            imageContentUri: Uri,
            requestListener: ProgressRequestListener<DefaultServerResponseModelWithoutEntity>
        ) {
            val imagePart = RetrofitUtils.Multipart.createFilePartWithProgress(
                context,
                parameterName = "image",
                fileUri = imageContentUri,
                callback = object : RequestProgressCallback {
                    override fun onStart(contentLength: Long) {
                        requestListener.onStart(contentLength)
                    }

                    override fun onProgress(percentage: Int) {
                        requestListener.onProgress(percentage)
                    }
                }
            )

            ApiClient.getRequestsInterface().addShopProductImage(
                shopId,
                productId,
                imagePart
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * Only imageId selects the picture, so no productId is needed, unlike addPicture.
         */
        fun removePicture(
            shopId: Int,
            imageId: Int,
            requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
        ) {
            ApiClient.getRequestsInterface().removeShopProductImage(
                shopId,
                imageId
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }
    }

    /**
     * Follows the same pattern as Products, but for images attached to the shop itself rather than
     * to a product.
     */
    object Images {

        /**
         * Mirrors Products.addPicture, with the same "image" multipart field name and the same
         * progress forwarding, but without productId.
         */
        fun add(
            context: Context,
            shopId: Int,
            imageContentUri: Uri,
            requestListener: ProgressRequestListener<DefaultServerResponseModelWithoutEntity>
        ) {
            val imagePart = RetrofitUtils.Multipart.createFilePartWithProgress(
                context,
                parameterName = "image",
                fileUri = imageContentUri,
                callback = object : RequestProgressCallback {
                    override fun onStart(contentLength: Long) {
                        requestListener.onStart(contentLength)
                    }

                    override fun onProgress(percentage: Int) {
                        requestListener.onProgress(percentage)
                    }
                }
            )

            ApiClient.getRequestsInterface().addShopImage(
                shopId,
                imagePart
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }

        /**
         * imageId alone selects the shop image under shopId, and the listener receives a response
         * model with no entity.
         */
        fun remove(
            shopId: Int,
            imageId: Int,
            requestListener: RequestListener<DefaultServerResponseModelWithoutEntity>
        ) {
            ApiClient.getRequestsInterface().removeShopImage(
                shopId,
                imageId
            ).enqueue(
                DefaultRetrofitCallback(requestListener)
            )
        }
    }
}
