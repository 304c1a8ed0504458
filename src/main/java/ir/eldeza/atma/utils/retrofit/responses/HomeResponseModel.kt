/*
 * Home reply envelope built on DefaultPagedServerResponseModel, typed by both the home payload and
 * ShopModel. The page of shops is passed as a separate argument next to the payload.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class HomeResponseModel(
        status: String,
        message: String,
        entity: HomeEntityResponseModel,
        pagedData: PagedEntity<ShopModel>,
): DefaultPagedServerResponseModel<HomeEntityResponseModel, ShopModel>(status, message, entity, pagedData)
