/*
 * Teams payload; Gson reads the TeamModel list from the JSON key cities.
 */
package ir.eldeza.atma.utils.retrofit.responses

data class GetTeamsEntityResponseModel(val cities: List<TeamModel>)
