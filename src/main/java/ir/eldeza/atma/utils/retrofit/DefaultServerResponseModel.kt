/*
 * Models the server's reply envelope: a string status, an optional message and a payload read from
 * the JSON "data" field. Value equality covers all three fields. The companion holds the status
 * codes, a builder that turns any Retrofit response into this model and the fixed failure and
 * expired-login models.
 */
package ir.eldeza.atma.utils.retrofit

import com.google.gson.annotations.SerializedName
import retrofit2.Response

open class DefaultServerResponseModel<E>(
    val status: String,
    val message: String?,
    @SerializedName("data") private val entityPrivate: E?
) {
    /**
     * Asserts non-null, so reading it when the reply had no data throws a NullPointerException.
     */
    val entity: E
        get() = entityPrivate!!

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DefaultServerResponseModel<*>) return false
        if (status != o.status) return false
        // Two null messages count as equal; a null and a non-null message do not.
        if (if (message != null) message != o.message else o.message != null) return false
        return if (entityPrivate != null) entityPrivate == o.entityPrivate else o.entityPrivate == null
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (entityPrivate?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val RESPONSE_SUCCESS = "1"
        const val RESPONSE_FAIL = "0"

        /**
         * Without a body, as Retrofit gives for non-2xx replies, the HTTP code becomes the status
         * and a fixed fallback message is used; a bodiless 500 gives status "500" and no entity.
         */
        fun <E, T : DefaultServerResponseModel<E>> getFromRetrofitResponse(response: Response<T>): DefaultServerResponseModel<E> {
            return DefaultServerResponseModel(
                response.body()?.status ?: response.code().toString(),
                response.body()?.message ?: "مشکلی پیش آمده لطفا دوباره تلاش کنید",
                response.body()?.entityPrivate
            )
        }

        fun createFail(message: String?): DefaultServerResponseModelWithoutEntity {
            return DefaultServerResponseModelWithoutEntity(
                RESPONSE_FAIL,
                message,
                null
            )
        }

        /**
         * Builds a new instance on each read, with status "401" and no entity.
         */
        val unauthenticatedResponse: DefaultServerResponseModelWithoutEntity
            get() = DefaultServerResponseModelWithoutEntity(
                "401",
                "توکن شما منقضی شده است. مجدد وارد شوید.",
                null
            )
    }
}
