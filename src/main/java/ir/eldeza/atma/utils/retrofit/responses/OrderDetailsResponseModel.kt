/*
 * Order details reply passing its status, message and OrderDetailsEntityResponseModel payload up
 * to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class OrderDetailsResponseModel(status: String, message: String, entity: OrderDetailsEntityResponseModel) :
    DefaultServerResponseModel<OrderDetailsEntityResponseModel>(status, message, entity)
