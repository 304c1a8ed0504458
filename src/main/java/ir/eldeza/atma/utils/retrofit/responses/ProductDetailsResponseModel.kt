/*
 * Product details reply passing its status, message and ProductDetailsEntityResponseModel payload
 * up to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class ProductDetailsResponseModel(status: String, message: String, entity: ProductDetailsEntityResponseModel) :
    DefaultServerResponseModel<ProductDetailsEntityResponseModel>(status, message, entity)
