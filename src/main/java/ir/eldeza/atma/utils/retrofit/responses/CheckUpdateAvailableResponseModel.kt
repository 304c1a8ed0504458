package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

/**
 * Passes status, message and entity unchanged to DefaultServerResponseModel, typing its entity as
 * the update-check payload.
 */
class CheckUpdateAvailableResponseModel(status: String, message: String, entity: CheckUpdateAvailableEntityResponseModel) :
	DefaultServerResponseModel<CheckUpdateAvailableEntityResponseModel>(status, message, entity)
