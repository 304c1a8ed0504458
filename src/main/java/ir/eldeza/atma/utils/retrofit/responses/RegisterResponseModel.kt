/*
 * Registration reply passing its status, message and RegisterEntityResponseModel payload to
 * DefaultServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class RegisterResponseModel(status: String, message: String, entity: RegisterEntityResponseModel) :
    DefaultServerResponseModel<RegisterEntityResponseModel>(status, message, entity)
