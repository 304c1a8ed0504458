package ir.eldeza.atma.main.cart

data class CitiesModel(
    val id: Int,
    val name: String
) {
    /**
     * The text that the drop-down list shows and filters on.
     */
    override fun toString() = name
}
