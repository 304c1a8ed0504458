/*
 * Typed server response for a shop profile that passes status, message and a
 * GetShopProfileEntityResponseModel entity straight to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetShopProfileResponseModel(
    status: String, message: String, entity: GetShopProfileEntityResponseModel
) : DefaultServerResponseModel<GetShopProfileEntityResponseModel>(
    status, message, entity
)
