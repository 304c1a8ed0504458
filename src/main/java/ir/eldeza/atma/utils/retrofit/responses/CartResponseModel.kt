package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

/**
 * Passes status, message and entity unchanged to DefaultServerResponseModel, typing its entity as
 * the wallet-and-products cart payload.
 */
class CartResponseModel(status: String, message: String, entity: CartEntityResponseModel) :
	DefaultServerResponseModel<CartEntityResponseModel>(status, message, entity)
