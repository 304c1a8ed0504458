package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

/**
 * Passes status, message and entity unchanged to DefaultServerResponseModel, typing its entity as
 * the AuthTypes wrapper.
 */
class CheckMobileStatusResponseModel(status: String, message: String, entity: CheckMobileStatusEntityResponseModel) :
    DefaultServerResponseModel<CheckMobileStatusEntityResponseModel>(status, message, entity)
