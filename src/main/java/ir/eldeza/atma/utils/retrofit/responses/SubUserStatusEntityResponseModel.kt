/*
 * Gathers a user's type, plan and sub-user state into one response entity: wallet amounts, team
 * name, an upgrade price, the price, capacity and sub-user percentage of the bronze, silver and
 * golden plans, and the sub-users.
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.auth.UserPlans
import ir.eldeza.atma.auth.UserTypes

/**
 * Each property reads the JSON key named in its SerializedName, so upgradeLevelPrice comes from
 * price; subUsersCount is read on its own and is not derived from subUsers.
 */
data class SubUserStatusEntityResponseModel(
    @SerializedName("user_type")
    val userType: UserTypes,
    @SerializedName("plan")
    val userPlan: UserPlans,
    @SerializedName("wallet")
    val wallet: Int,
    @SerializedName("credit_wallet")
    val creditWallet: Int,
    @SerializedName("team_name")
    val teamName: String,
    @SerializedName("price")
    val upgradeLevelPrice: Int,
    @SerializedName("bronze_plan_price")
    val bronzePlanPrice: Int,
    @SerializedName("bronze_plan_capacity")
    val bronzePlanCapacity: Int,
    @SerializedName("bronze_plan_subuser_percentage")
    val bronzePlanSubuserPercentage: Int,
    @SerializedName("silver_plan_price")
    val silverPlanPrice: Int,
    @SerializedName("silver_plan_capacity")
    val silverPlanCapacity: Int,
    @SerializedName("silver_plan_subuser_percentage")
    val silverPlanSubuserPercentage: Int,
    @SerializedName("golden_plan_price")
    val goldenPlanPrice: Int,
    @SerializedName("golden_plan_capacity")
    val goldenPlanCapacity: Int,
    @SerializedName("golden_plan_subuser_percentage")
    val goldenPlanSubuserPercentage: Int,
    @SerializedName("subusers_count")
    val subUsersCount: Int,
    @SerializedName("subusers")
    val subUsers : List<UserModel>,
)
