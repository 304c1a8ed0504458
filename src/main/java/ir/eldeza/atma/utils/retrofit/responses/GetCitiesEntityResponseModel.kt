package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.cart.CitiesModel

/**
 * Holds the list of CitiesModel entries read from the JSON key cities.
 */
data class GetCitiesEntityResponseModel(
	val cities: List<CitiesModel>
)
