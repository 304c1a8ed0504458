/*
 * Binds the shop-list entity to the server response, forwarding status, message and entity.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class ShopsListResponseModel(status: String, message: String, entity: ShopsListEntityResponseModel) : DefaultServerResponseModel<ShopsListEntityResponseModel>(status, message, entity)
