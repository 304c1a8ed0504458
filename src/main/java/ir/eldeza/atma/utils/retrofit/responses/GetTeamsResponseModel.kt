/*
 * Envelope for the teams reply, passing status, message and the teams payload to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetTeamsResponseModel(
    status: String,
    message: String,
    entity: GetTeamsEntityResponseModel,
) : DefaultServerResponseModel<GetTeamsEntityResponseModel>(status, message, entity)
