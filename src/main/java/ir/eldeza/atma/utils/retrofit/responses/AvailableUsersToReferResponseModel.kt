/*
 * Passes status, message and entity unchanged to DefaultServerResponseModel, fixing its type
 * parameter to the team-and-subusers entity.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

class AvailableUsersToReferResponseModel(status: String, message: String, entity: AvailableUsersToReferEntityResponseModel) :
	DefaultServerResponseModel<AvailableUsersToReferEntityResponseModel>(status, message, entity)
