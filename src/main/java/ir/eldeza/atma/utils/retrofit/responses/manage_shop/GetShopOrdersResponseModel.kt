/*
 * Paged reply for shop orders: the entity supplies only the role, and the orders come in pagedData
 * as a PagedEntity of OrderModel, with both forwarded to DefaultPagedServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.main.orders.OrderModel
import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class GetShopOrdersResponseModel(
    status: String,
    message: String,
    entity: GetShopOrdersEntityResponseModel,
    pagedData: PagedEntity<OrderModel>
) : DefaultPagedServerResponseModel<GetShopOrdersEntityResponseModel, OrderModel>(status, message, entity, pagedData)
