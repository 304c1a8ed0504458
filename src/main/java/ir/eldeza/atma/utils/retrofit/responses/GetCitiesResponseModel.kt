/*
 * Wraps the cities endpoint reply, passing status, message and a GetCitiesEntityResponseModel
 * payload to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetCitiesResponseModel(
    status: String,
    message: String,
    entity: GetCitiesEntityResponseModel,
) : DefaultServerResponseModel<GetCitiesEntityResponseModel>(status, message, entity)
