/*
 * Wraps the user purchases payload in the shared reply shape, passing status, message and entity
 * unchanged to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class UserPurchasesResponseModel(
    status: String,
    message: String,
    entity: UserPurchasesEntityResponseModel
) : DefaultServerResponseModel<UserPurchasesEntityResponseModel>(status, message, entity)
