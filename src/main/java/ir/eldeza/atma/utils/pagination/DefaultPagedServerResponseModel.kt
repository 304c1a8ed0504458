/*
 * Extends the common server response with a paged_data block, so one reply carries an entity and a
 * page of items.
 */
package ir.eldeza.atma.utils.pagination

import com.google.gson.annotations.SerializedName

import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModel

open class DefaultPagedServerResponseModel<E, T>(
    status: String, message: String?, entity: E?,
    @field:SerializedName("paged_data") val pagedData: PagedEntity<T>
) : DefaultServerResponseModel<E>(status, message, entity)
