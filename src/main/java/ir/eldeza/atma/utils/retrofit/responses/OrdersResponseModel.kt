/*
 * Paged order list reply: the entity is a nullable Unit, so the orders come through pagedData as a
 * PagedEntity of OrderModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.orders.OrderModel
import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class OrdersResponseModel(status: String, message: String, entity: Unit?, pagedData: PagedEntity<OrderModel>)
    : DefaultPagedServerResponseModel<Unit, OrderModel>(status, message, entity, pagedData)
