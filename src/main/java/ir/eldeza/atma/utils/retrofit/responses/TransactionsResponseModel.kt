/*
 * Types a paged response whose entity carries the wallet amount and whose paged data holds
 * TransactionModel items; all arguments go unchanged to DefaultPagedServerResponseModel.
 */
package ir.eldeza.atma.utils.retrofit.responses

import ir.eldeza.atma.main.wallet.TransactionModel
import ir.eldeza.atma.utils.pagination.DefaultPagedServerResponseModel
import ir.eldeza.atma.utils.pagination.PagedEntity

class TransactionsResponseModel(
    status: String,
    message: String,
    entity: TransactionEntityResponseModel,
    pagedData: PagedEntity<TransactionModel>
) : DefaultPagedServerResponseModel<TransactionEntityResponseModel, TransactionModel>(status,message,entity, pagedData)
