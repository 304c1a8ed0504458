/*
 * Payload carrying exactly one product, read from the JSON key "product".
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.main.shops.shop_products.ProductModel

data class EnableDisableProductEntityResponseModel(
    val product: ProductModel
)
