/*
 * Typed reply for the bank accounts payload, forwarding status, message and entity unchanged to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class BankCardsResponseModel(
    status: String,
    message: String,
    entity: BankCardsEntityResponseModel
) : DefaultServerResponseModel<BankCardsEntityResponseModel>(status, message, entity)
