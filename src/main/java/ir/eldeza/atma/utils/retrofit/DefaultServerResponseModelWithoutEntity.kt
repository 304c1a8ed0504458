/*
 * Models an envelope with no payload: the entity type is Void?, and Void cannot be instantiated,
 * so the data field can only be null. Its builder keeps the status and message from a response,
 * with the parent's code and message fallbacks, and drops any data.
 */
package ir.eldeza.atma.utils.retrofit

import retrofit2.Response

class DefaultServerResponseModelWithoutEntity(
    status: String,
    message: String?,
    entity: Void?
) : DefaultServerResponseModel<Void?>(status, message, entity) {
    companion object {
        fun <E, T : DefaultServerResponseModel<E>> getFromRetrofitResponse(response: Response<T>): DefaultServerResponseModelWithoutEntity {
            return DefaultServerResponseModelWithoutEntity(
                response.body()?.status ?: response.code().toString(),
                response.body()?.message ?: "مشکلی پیش آمده لطفا دوباره تلاش کنید",
                null
            )
        }
    }
}
