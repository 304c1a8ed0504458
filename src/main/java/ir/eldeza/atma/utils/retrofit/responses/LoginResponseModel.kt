/*
 * Login reply that passes its status, message and LoginEntityResponseModel payload to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class LoginResponseModel(status: String, message: String, entity: LoginEntityResponseModel) :
    DefaultServerResponseModel<LoginEntityResponseModel>(status, message, entity)
