/*
 * Binds the sub-user status entity to the server response, forwarding status, message and entity.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class SubUserStatusResponseModel(status: String, message: String, entity: SubUserStatusEntityResponseModel) : DefaultServerResponseModel<SubUserStatusEntityResponseModel>(status, message, entity)
