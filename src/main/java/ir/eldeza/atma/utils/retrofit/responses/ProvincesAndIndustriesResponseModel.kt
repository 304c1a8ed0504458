/*
 * Reply for provinces and industries whose payload type is ProvincesAndGuildsEntityResponseModel,
 * passed with status and message to DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class ProvincesAndIndustriesResponseModel(
    status: String, message: String,
    entity: ProvincesAndGuildsEntityResponseModel
) :
    DefaultServerResponseModel<ProvincesAndGuildsEntityResponseModel>(status, message, entity)
