/*
 * Typed reply for the shop members payload, forwarding status, message and entity unchanged to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetShopMembersResponseModel(
    status: String,
    message: String,
    entity: GetShopMembersEntityResponseModel
) : DefaultServerResponseModel<GetShopMembersEntityResponseModel>(status, message, entity)
