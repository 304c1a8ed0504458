/*
 * Carries one shop and an optional member role that defaults to null.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.shops.ShopMemberRoles
import ir.eldeza.atma.main.shops.ShopModel

data class ShopsDetailsAndProductsEntityResponseModel(
    val shop: ShopModel,
    val role: ShopMemberRoles? = null
)
