/*
 * Envelope for the profile reply, handing status, message and the profile payload to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetProfileResponseModel(
    status: String,
    message: String,
    entity: GetProfileEntityResponseModel,
) : DefaultServerResponseModel<GetProfileEntityResponseModel>(status, message, entity)
