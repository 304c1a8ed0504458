/*
 * Envelope for the initial credit requests reply; status, message and payload pass straight to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class GetInitialCreditRequestsResponseModel (
    status: String,
    message: String,
    entity: GetInitialCreditRequestsEntityResponseModel,
): DefaultServerResponseModel<GetInitialCreditRequestsEntityResponseModel>(status, message, entity)
