/*
 * Holds one wallet amount, the entity of the transactions response.
 */
package ir.eldeza.atma.utils.retrofit.responses

data class TransactionEntityResponseModel(
    val wallet: Int,
)
