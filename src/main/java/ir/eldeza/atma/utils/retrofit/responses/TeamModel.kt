/*
 * A team as an id and a name, in an immutable data class.
 */
package ir.eldeza.atma.utils.retrofit.responses

data class TeamModel(
    val id: Int,
    val name: String
)
