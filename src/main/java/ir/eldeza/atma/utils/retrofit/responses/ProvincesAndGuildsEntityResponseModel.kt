/*
 * Lookup payload pairing a list of industries with a list of provinces, each declared
 * non-nullable.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.shops.IndustryModel

data class ProvincesAndGuildsEntityResponseModel(
    val industries: List<IndustryModel>,
    val provinces: List<ProvincesModel>
)
