package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

/**
 * Passes status, message and entity unchanged to DefaultServerResponseModel, typing its entity as
 * the single order id payload.
 */
class CreateOrderResponseModel(status: String, message: String, entity: CreateOrderEntityResponseModel) :
	DefaultServerResponseModel<CreateOrderEntityResponseModel>(status, message, entity)
