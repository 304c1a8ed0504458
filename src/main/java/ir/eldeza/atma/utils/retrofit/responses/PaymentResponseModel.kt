/*
 * Payment reply passing its status, message and payment link payload to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class PaymentResponseModel(status: String, message: String, entity: PaymentEntityResponseModel) :
    DefaultServerResponseModel<PaymentEntityResponseModel>(status, message, entity)
