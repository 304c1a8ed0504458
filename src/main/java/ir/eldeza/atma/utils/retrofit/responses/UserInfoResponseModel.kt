/*
 * Types a server response whose entity is UserModel, forwarding status, message and entity.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class UserInfoResponseModel(status: String, message: String, entity: UserModel) : DefaultServerResponseModel<UserModel>(status, message, entity)
