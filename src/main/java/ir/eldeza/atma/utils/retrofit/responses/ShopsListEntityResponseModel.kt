/*
 * Wraps the list of shops returned as a response entity.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.shops.ShopModel

data class ShopsListEntityResponseModel(
    val shops : List<ShopModel>
)
