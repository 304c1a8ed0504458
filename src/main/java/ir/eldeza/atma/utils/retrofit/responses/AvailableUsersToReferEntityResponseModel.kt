/*
 * Holds a team name and its subusers, with Gson mapping the JSON keys team_name and subusers onto
 * these fields.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.auth.UserModel

data class AvailableUsersToReferEntityResponseModel(
    @SerializedName("team_name")
    val teamName: String,
    @SerializedName("subusers")
    val subUsers: List<UserModel>
)
