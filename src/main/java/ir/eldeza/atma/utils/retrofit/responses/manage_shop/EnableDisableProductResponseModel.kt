/*
 * Typed reply for the enable or disable payload; status, message and entity pass straight through
 * to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses.manage_shop

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class EnableDisableProductResponseModel(
    status: String,
    message: String,
    entity: EnableDisableProductEntityResponseModel
) : DefaultServerResponseModel<EnableDisableProductEntityResponseModel>(status, message, entity)
