/*
 * Typed reply for the product details payload, forwarding status, message and entity unchanged to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetProductDetailsResponseModel(
    status: String,
    message: String,
    entity: GetProductDetailsEntityResponseModel
) : DefaultServerResponseModel<GetProductDetailsEntityResponseModel>(status, message, entity)
