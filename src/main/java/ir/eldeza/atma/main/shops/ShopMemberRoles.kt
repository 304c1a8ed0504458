/*
 * Shop member roles with numeric codes. Gson reads them from the strings "1" and "2", and
 * toString(context) gives the localized label.
 */
package ir.eldeza.atma.main.shops

import android.content.Context
import com.google.gson.annotations.SerializedName
import ir.eldeza.atma.R

enum class ShopMemberRoles(val role: Int) {
    @SerializedName("1")
    MANAGER(1),

    @SerializedName("2")
    EMPLOYEE(2);

    fun toString(context: Context): String {
        return context.getString(
            when (this) {
                MANAGER -> {
                    R.string.shop_member_role__manager
                }

                EMPLOYEE -> {
                    R.string.shop_member_role__employee
                }
            }
        )
    }

    companion object {
        /**
         * Any code other than 1, including unknown ones, maps to EMPLOYEE.
         */
        fun get(role: Int): ShopMemberRoles {
            return if (role == MANAGER.role) MANAGER else EMPLOYEE
        }
    }
}
