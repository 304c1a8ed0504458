/*
 * Provinces reply envelope whose entity is a bare list of ProvincesModel rather than a wrapper
 * payload object.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetProvincesResponseModel(
    status: String,
    message: String,
    entity: List<ProvincesModel>,
) : DefaultServerResponseModel<List<ProvincesModel>>(status, message, entity)
