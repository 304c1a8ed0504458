/*
 * Payload listing shop members as ShopUserModel entries under the JSON key "members".
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.auth.ShopUserModel

data class GetShopMembersEntityResponseModel(
    val members: List<ShopUserModel>
)
