/*
 * Extends the general user with a shop membership record and passes every user field straight to
 * the parent constructor. The parent is an open class, not a data class, so a hand-written copy
 * takes the place of the generated one. Each copy parameter defaults to the current value, so
 * callers override only the fields they name.
 */
package ir.eldeza.atma.auth

class ShopUserModel(
    id: Int,
    firstName: String,
    lastName: String,
    fullName: String?,
    phone: String,
    nationalCode: String?,
    dateOfBirthString: String?,
    cityId: Int?,
    type: UserTypes,
    profilePictureUrl: String?,
    val pivot: ShopMemberPivotModel,
) : UserModel(
    id = id,
    firstName = firstName,
    lastName = lastName,
    fullName = fullName,
    phone = phone,
    nationalCode = nationalCode,
    dateOfBirthString = dateOfBirthString,
    cityId = cityId,
    type = type,
    profilePictureUrl = profilePictureUrl,
) {
    /**
     * fullName defaults to the getter's result. A user with no stored full name therefore gets the
     * joined first and last name stored in the copy.
     */
    fun copy(
        id: Int = this.id,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        fullName: String? = this.fullName,
        phone: String = this.phone,
        nationalCode: String? = this.nationalCode,
        dateOfBirthString: String? = this.dateOfBirthString,
        cityId: Int? = this.cityId,
        type: UserTypes = this.type,
        profilePictureUrl: String? = this.profilePictureUrl,
        pivot: ShopMemberPivotModel = this.pivot,
    ) = ShopUserModel(
        id = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        phone = phone,
        nationalCode = nationalCode,
        dateOfBirthString = dateOfBirthString,
        cityId = cityId,
        type = type,
        profilePictureUrl = profilePictureUrl,
        pivot = pivot
    )
}
