/*
 * Payload pairing one product with a list of images, each read under its own field name.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.main.manage_shop.products.ImageModel
import ir.eldeza.atma.main.shops.shop_products.ProductModel

data class GetProductDetailsEntityResponseModel(
    val product: ProductModel,
    val images: List<ImageModel>
)
