package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

/**
 * Passes status, message and entity unchanged to DefaultServerResponseModel, typing its entity as
 * the token, id and type payload.
 */
class ConfirmationCodeResponseModel(status: String, message: String, entity: ConfirmationCodeEntityResponseModel) :
	DefaultServerResponseModel<ConfirmationCodeEntityResponseModel>(status, message, entity)
