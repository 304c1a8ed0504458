/*
 * Types a paged server response whose entity is shop details and whose paged data holds
 * ProductModel items, passing every constructor argument unchanged to
 * DefaultPagedServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.shops.shop_products.ProductModel
import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class ShopsDetailsAndProductsResponseModel(
    status: String, message: String,
    entity : ShopsDetailsAndProductsEntityResponseModel,
    pagedData: PagedEntity<ProductModel>
) : DefaultPagedServerResponseModel<ShopsDetailsAndProductsEntityResponseModel,ProductModel>(
        status,message,entity, pagedData)
