/*
 * Paged reply for shop checkouts: the entity carries the role and a checkout list, while pagedData
 * holds a PagedEntity of ShopCheckoutModel, and all four values go to
 * DefaultPagedServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class GetShopCheckoutsResponseModel(
    status: String,
    message: String,
    entity: GetShopCheckoutsEntityResponseModel,
    pagedData: PagedEntity<ShopCheckoutModel>
) : DefaultPagedServerResponseModel<GetShopCheckoutsEntityResponseModel, ShopCheckoutModel>(
    status,
    message,
    entity,
    pagedData
)
