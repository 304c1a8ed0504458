/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, which builds a request from each method's annotations and turns the response
 * body into the declared model type through the client's converter. Each method returns a Call
 * that has not run yet, so nothing is sent until the caller runs execute or enqueue, and a Call
 * can run only once unless cloned. Most paths come from RequestUrls constants, a few are written
 * inline, and all resolve against the client's base URL. Form endpoints send @Field values
 * url-encoded, @Path values fill placeholders in the path, and multipart endpoints send one file
 * part.
 */
package ir.eldeza.atma.utils.retrofit

import ir.eldeza.atma.utils.retrofit.responses.AvailableUsersToReferResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CartResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CheckMobileStatusResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CheckUpdateAvailableResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ConfirmationCodeResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetInitialCreditRequestsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProfileResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProvincesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetTeamsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.HomeResponseModel
import ir.eldeza.atma.utils.retrofit.responses.LoginResponseModel
import ir.eldeza.atma.utils.retrofit.responses.OrderDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.OrdersResponseModel
import ir.eldeza.atma.utils.retrofit.responses.PaymentResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProvincesAndIndustriesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.RegisterResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ScoreResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsListResponseModel
import ir.eldeza.atma.utils.retrofit.responses.SubUserStatusResponseModel
import ir.eldeza.atma.utils.retrofit.responses.TransactionsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.UserInfoResponseModel
import ir.eldeza.atma.utils.retrofit.responses.UserPurchasesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.BankCardsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.EnableDisableProductResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopMembersResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopProfileResponseModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path. The
     * installed version goes as a query, for example 42 becomes version?version=42.
     */
    @GET("version")
    fun checkUpdateAvailable(@Query("version") currentVersion: Int): Call<CheckUpdateAvailableResponseModel>

    @FormUrlEncoded
    @POST(RequestUrls.CHECK_MOBILE_STATUS)
    fun checkMobileStatus(
        @Field("mobile") mobile: String,
        @Field("otp") sendOtpCode: Int
    ): Call<CheckMobileStatusResponseModel>

    @FormUrlEncoded
    @POST(RequestUrls.CONFIRM_REGISTER_CODE)
    fun confirmRegisterCode(
        @Field("otp") otp: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): Call<ConfirmationCodeResponseModel>

    @FormUrlEncoded
    @POST(RequestUrls.RESEND_CONFIRM_REGISTER_CODE)
    fun resendConfirmRegisterCode(
        @Field("mobile") mobile: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The three values are sent as the form keys mobile, auth_key and type, in the order declared.
     */
    @FormUrlEncoded
    @POST(RequestUrls.LOGIN)
    fun login(
        @Field("mobile") mobile: String,
        @Field("auth_key") authKey: String,
        @Field("type") authType: String
    ): Call<LoginResponseModel>

    @FormUrlEncoded
    @POST(RequestUrls.REGISTER)
    fun register(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("nationalCode") nationalCode: String,
        @Field("mobile") mobile: String,
        @Field("referrerShop") referrerShopId: Int?,
        @Field("team") teamId: Int?
    ): Call<RegisterResponseModel>

    @POST(RequestUrls.LOGOUT)
    fun logout(): Call<DefaultServerResponseModelWithoutEntity>

    @FormUrlEncoded
    @POST(RequestUrls.SEND_REQUEST_SUPPORT_MESSAGE)
    fun sendRequestSupportMessage(
        @Field("message") message: String,
        @Field("name") name: String,
        @Field("mobile") phone: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    @GET(RequestUrls.GET_SHOPS_LIST)
    fun getShopsList(): Call<ShopsListResponseModel>

    @GET(RequestUrls.PROFILE)
    fun getProfile(): Call<GetProfileResponseModel>

    @Multipart
    @POST(RequestUrls.EDIT_PROFILE_PICTURE)
    fun editProfilePicture(@Part avatar: MultipartBody.Part): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * These keys are snake_case, unlike the camelCase keys of register, and each string is sent
     * exactly as written. A null birthday, city or referrer_shop is left out of the form, not
     * cleared.
     */
    @FormUrlEncoded
    @POST(RequestUrls.EDIT_PROFILE)
    fun editProfile(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("nationalcode") nationalCode: String,
        @Field("birthday") dateOfBirth: String?,
        @Field("city") cityId: Int?,
        @Field("referrer_shop") referrerShop: Int?
    ): Call<DefaultServerResponseModelWithoutEntity>

    @GET("{path}")
    fun getPagedData(
        @Path("path", encoded = true) path: String,
        @Query("page") pageNumber: Int,
        @QueryMap otherParams: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseBody>

    @GET(RequestUrls.GET_ALL_BANK_CARDS)
    fun getAllCartBankCards(): Call<BankCardsResponseModel>

    /**
     * id fills the {id} placeholder of EDIT_BANK_CARD while the other values go in the form body.
     * Retrofit throws when it first parses this method if the path has no matching placeholder.
     */
    @FormUrlEncoded
    @POST(RequestUrls.EDIT_BANK_CARD)
    fun editBankCard(
        @Path("id") id: Int,
        @Field("name") bankName: String,
        @Field("number") cardNumber: String,
        @Field("owner") owner: String,
        @Field("accountNumber") accountNumber: String,
        @Field("sheba") sheba: String
    ): Call<BankCardsResponseModel>

    /**
     * The body is the same as editBankCard without the id, and the response uses the same
     * card-list model.
     */
    @FormUrlEncoded
    @POST(RequestUrls.ADD_BANK_CARD)
    fun addBankCard(
        @Field("name") bankName: String,
        @Field("number") cardNumber: String,
        @Field("owner") owner: String,
        @Field("accountNumber") accountNumber: String,
        @Field("sheba") sheba: String
    ): Call<BankCardsResponseModel>

    @GET(RequestUrls.GET_WALLET)
    fun getTransactions(): Call<TransactionsResponseModel>

    /**
     * This is a GET, so price and back_url travel as query parameters. Retrofit escapes back_url,
     * so a return URL containing & or ? stays one value.
     */
    @GET(RequestUrls.CHARGE_WALLET)
    fun chargeWallet(
        @Query("price") price: Int,
        @Query("back_url") backUrl: String
    ): Call<PaymentResponseModel>

    @GET(RequestUrls.GET_SCORES)
    fun getScores(): Call<ScoreResponseModel>

    /**
     * This method and getInitialCreditRequests call the same URL. This one parses only into the
     * model without an entity, and the other parses the full request list.
     */
    @GET(RequestUrls.GET_INITIAL_CREDIT_REQUESTS)
    fun getInitialCreditRequestStatus(): Call<DefaultServerResponseModelWithoutEntity>

    @GET(RequestUrls.GET_INITIAL_CREDIT_REQUESTS)
    fun getInitialCreditRequests(): Call<GetInitialCreditRequestsResponseModel>

    @GET(RequestUrls.GET_PROVINCE)
    fun getProvinces(): Call<GetProvincesResponseModel>

    @GET(RequestUrls.GET_PROVINCES_AND_GUILDS)
    fun getProvincesAndIndustries(): Call<ProvincesAndIndustriesResponseModel>

    /**
     * provinceId fills {provinceId}, for example 8 gives the cities path for province 8.
     */
    @GET(RequestUrls.GET_CITES)
    fun getCities(@Path("provinceId") provinceId: Int): Call<GetCitiesResponseModel>

    @GET(RequestUrls.GET_TEAMS)
    fun getTeams(): Call<GetTeamsResponseModel>

    @GET(RequestUrls.GET_USER_INFO)
    fun getUserInfo(): Call<UserInfoResponseModel>

    @GET(RequestUrls.GET_SUB_USER_STATUS)
    fun getSubUserStatus(): Call<SubUserStatusResponseModel>

    /**
     * Every parameter is non-null, so all fourteen keys are always sent. Doubles are written in
     * their toString form, for example 35.7 becomes lat=35.7, and the Int offer percent is written
     * in decimal.
     */
    @FormUrlEncoded
    @POST(RequestUrls.INTRODUCE_SHOP)
    fun introduceShop(
        @Field("message") message: String,
        @Field("name") shopName: String,
        @Field("province") provinceId: Int,
        @Field("city") cityId: Int,
        @Field("address") shopAddress: String,
        @Field("days") serviceDays: String,
        @Field("hour") serviceHours: String,
        @Field("offer") percent: Int,
        @Field("lat") latitude: Double,
        @Field("lng") longitude: Double,
        @Field("mobile") shopPhone: String,
        @Field("admin") managerName: String,
        @Field("shopAdminMobile") managerPhone: String,
        @Field("description") description: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    @GET(RequestUrls.GET_AVAILABLE_USERS_TO_REFER)
    fun getAvailableUsersToRefer(): Call<AvailableUsersToReferResponseModel>

    /**
     * There is no referrer id in the form, so the referring user comes from the caller's session,
     * not from a field.
     */
    @FormUrlEncoded
    @POST(RequestUrls.ADD_REFER_USER)
    fun addReferUser(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("mobile") mobile: String,
        @Field("nationalcode") nationalCode: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    @POST(RequestUrls.REQUEST_INITIAL_CREDIT)
    fun requestInitialCredit(): Call<DefaultServerResponseModelWithoutEntity>

    @POST(RequestUrls.UPGRADE_USER_LEVEL)
    fun upgradeUserLevel(): Call<DefaultServerResponseModelWithoutEntity>

    @POST(RequestUrls.UPGRADE_USER_PLAN)
    fun upgradeUserPlan(): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * userId fills {id}, so a purchases list is fetched for one user per call.
     */
    @GET(RequestUrls.GET_USER_PURCHASES)
    fun getUserPurchases(@Path("id") userId: Int): Call<UserPurchasesResponseModel>

    /**
     * Null filters are dropped from the query, so getHome(1, null, null, null) requests only
     * page=1. A non-null searchTerm is url-escaped.
     */
    @GET(RequestUrls.HOME)
    fun getHome(
        @Query("page") pageNumber: Int,
        @Query("city_id") cityId: Int?,
        @Query("industry_id") guildId: Int?,
        @Query("search") searchTerm: String?
    ): Call<HomeResponseModel>

    /**
     * The path is written inline. shopId 12 and page 2 give shop/12?page=2.
     */
    @GET("shop/{shopId}")
    fun getShopProducts(@Path("shopId") shopId: Int, @Query("page") pageNumber: Int): Call<ShopsDetailsAndProductsResponseModel>

    @GET("product/{productId}")
    fun getProductDetails(@Path("productId") productId: Int): Call<ProductDetailsResponseModel>

    @GET(RequestUrls.GET_CART)
    fun getCart(): Call<CartResponseModel>

    /**
     * force is sent as an Int, not a Boolean, so callers pass its numeric form. count is the value
     * sent for product_id, for example product_id=5&count=3.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CHANGE_CART)
    fun changeBasket(
        @Field("product_id") productId: Int,
        @Field("count") count: Int,
        @Field("force") force: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * A bodyless POST, the same as logout.
     */
    @POST(RequestUrls.CLEAR_CART)
    fun clearCart(): Call<DefaultServerResponseModelWithoutEntity>

    @POST(RequestUrls.CHECKOUT_CART)
    fun checkoutCart(): Call<CreateOrderResponseModel>

    @FormUrlEncoded
    @POST(RequestUrls.OFFLINE_SHOPPING)
    fun offlineShopping(
        @Field("price") paymentValue: Int,
        @Field("shop_id") shopId: Int
    ): Call<CreateOrderResponseModel>

    @GET(RequestUrls.GET_USER_ORDERS)
    fun getOrders(): Call<OrdersResponseModel>

    /**
     * invoiceId fills {invoiceId}, and nothing else is sent.
     */
    @POST(RequestUrls.CANCEL_INVOICE)
    fun cancelOrder(@Path("invoiceId") invoiceId: Int): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The invoice id goes in the path and cash_pay in the form. cash_pay is an Int written in
     * decimal.
     */
    @FormUrlEncoded
    @POST(RequestUrls.PAY_INVOICE)
    fun payOrder(
        @Path("invoiceId") invoiceId: Int,
        @Field("cash_pay") paidWithCash: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The details come back parsed into OrderDetailsResponseModel, and the id is taken from the
     * path.
     */
    @GET(RequestUrls.GET_INVOICE_DETAILS)
    fun getOrderDetails(@Path("invoiceId") invoiceId: Int): Call<OrderDetailsResponseModel>

    /* Manage Shop */

    @GET(RequestUrls.GET_SHOP_PROFILE)
    fun getShopProfile(@Path("shopId") shopId: Int): Call<GetShopProfileResponseModel>

    /**
     * This mixes a path placeholder with one unnamed multipart file part, the same way
     * editProfilePicture builds its part.
     */
    @Multipart
    @POST(RequestUrls.MANAGE_SHOP_ADD_IMAGE)
    fun addShopImage(
        @Path("shopId") shopId: Int,
        @Part image: MultipartBody.Part
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * Both shopId and imageId must have matching placeholders in MANAGE_SHOP_REMOVE_IMAGE. The
     * body is empty.
     */
    @POST(RequestUrls.MANAGE_SHOP_REMOVE_IMAGE)
    fun removeShopImage(
        @Path("shopId") shopId: Int,
        @Path("imageId") imageId: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * All eight form values are non-null, so the full set is sent each time. Coordinates use the
     * keys latitude and longitude here, while introduceShop uses lat and lng.
     */
    @FormUrlEncoded
    @POST(RequestUrls.EDIT_SHOP_DETAILS)
    fun editShopDetails(
        @Path("shopId") shopId: Int,
        @Field("name") name: String,
        @Field("city") cityId: Int,
        @Field("industry") industryId: Int,
        @Field("address") address: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("mobile") phone: String,
        @Field("description") description: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * Both ids go in the path, and the POST body is empty.
     */
    @POST(RequestUrls.CONFIRM_ORDER)
    fun confirmOrder(@Path("shopId") shopId: Int, @Path("orderId") orderId: Int): Call<DefaultServerResponseModelWithoutEntity>

    @GET(RequestUrls.MANAGE_SHOP_GET_PRODUCT)
    fun getShopProductDetails(@Path("shopId") shopId: Int, @Path("productId") productId: Int): Call<GetProductDetailsResponseModel>

    /**
     * The updated product comes back in the same model that getShopProductDetails returns.
     */
    @FormUrlEncoded
    @POST(RequestUrls.MANAGE_SHOP_EDIT_PRODUCT)
    fun editShopProduct(
        @Path("shopId") shopId: Int,
        @Path("productId") productId: Int,
        @Field("name") name: String,
        @Field("price") price: Int,
        @Field("description") description: String
    ): Call<GetProductDetailsResponseModel>

    @Multipart
    @POST(RequestUrls.MANAGE_SHOP_EDIT_PRODUCT_ADD_IMAGE)
    fun addShopProductImage(
        @Path("shopId") shopId: Int,
        @Path("productId") productId: Int,
        @Part image: MultipartBody.Part
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * Only shopId and imageId are sent, and no product id is passed.
     */
    @POST(RequestUrls.MANAGE_SHOP_EDIT_PRODUCT_REMOVE_IMAGE)
    fun removeShopProductImage(
        @Path("shopId") shopId: Int,
        @Path("imageId") imageId: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The request carries no state value, so the server decides the new enabled state and returns
     * it in EnableDisableProductResponseModel.
     */
    @POST(RequestUrls.MANAGE_SHOP_EDIT_PRODUCT_ENABLE_DISABLE)
    fun enableDisableProduct(
        @Path("shopId") shopId: Int,
        @Path("productId") productId: Int
    ): Call<EnableDisableProductResponseModel>

    /**
     * These are the same form keys as editShopProduct, but the path has no product id.
     */
    @FormUrlEncoded
    @POST(RequestUrls.MANAGE_SHOP_CREATE_PRODUCT)
    fun createShopProduct(
        @Path("shopId") shopId: Int,
        @Field("name") name: String,
        @Field("price") price: Int,
        @Field("description") description: String
    ): Call<GetProductDetailsResponseModel>

    @GET(RequestUrls.GET_SHOP_MEMBERS)
    fun getShopMembers(@Path("shopId") shopId: Int): Call<GetShopMembersResponseModel>

    /**
     * role is an Int written in decimal, and phone is sent under the key mobile.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CREATE_SHOP_MEMBER)
    fun createShopMember(
        @Path("shopId") shopId: Int,
        @Field("mobile") phone: String,
        @Field("role") role: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The shop goes in the path and the member in the form as user_id.
     */
    @FormUrlEncoded
    @POST(RequestUrls.DELETE_SHOP_MEMBER)
    fun deleteShopMember(@Path("shopId") shopId: Int, @Field("user_id") userId: Int): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * Like deleteShopMember, this sends only user_id, so the new SMS state is chosen on the
     * server.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CHANGE_SHOP_MEMBER_SMS_STATUS)
    fun changeShopMemberSmsStatus(@Path("shopId") shopId: Int, @Field("user_id") userId: Int): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * amount is sent as price and userId as member_id.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CREATE_SHOP_MEMBER_CHECKOUT)
    fun createShopMemberCheckout(
        @Path("shopId") shopId: Int,
        @Field("price") amount: Int,
        @Field("member_id") userId: Int
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * Shop bank accounts reuse the card-list model that the user card endpoints return.
     */
    @GET(RequestUrls.GET_SHOP_BANK_ACCOUNTS)
    fun getShopBankAccounts(@Path("shopId") shopId: Int): Call<BankCardsResponseModel>

    /**
     * The card number key is card_number here, while the user card endpoints use number.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CREATE_SHOP_BANK_ACCOUNT)
    fun createShopBankAccount(
        @Path("shopId") shopId: Int,
        @Field("name") accountName: String,
        @Field("owner") owner: String,
        @Field("card_number") cardNumber: String,
        @Field("sheba") sheba: String
    ): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * The account to remove is named by bank_account_id in the form, not in the path.
     */
    @FormUrlEncoded
    @POST(RequestUrls.DELETE_SHOP_BANK_ACCOUNT)
    fun deleteShopBankAccount(@Path("shopId") shopId: Int, @Field("bank_account_id") bankAccountId: Int): Call<DefaultServerResponseModelWithoutEntity>

    /**
     * amount goes as price, together with the target bank_account_id.
     */
    @FormUrlEncoded
    @POST(RequestUrls.CREATE_SHOP_CHECKOUT_REQUEST)
    fun createShopCheckouts(
        @Path("shopId") shopId: Int,
        @Field("price") amount: Int,
        @Field("bank_account_id") bankAccountId: Int
    ): Call<DefaultServerResponseModelWithoutEntity>
}
