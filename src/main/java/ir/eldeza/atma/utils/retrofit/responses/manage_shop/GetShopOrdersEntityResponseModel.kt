/*
 * Payload holding only a shop member role, since the orders themselves arrive through paging.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.main.shops.ShopMemberRoles

data class GetShopOrdersEntityResponseModel(
    val role: ShopMemberRoles
)
