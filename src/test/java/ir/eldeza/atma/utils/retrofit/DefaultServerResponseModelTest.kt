/*
 * Wraps a fail-status body that has a message but null data in a successful Retrofit response. It
 * checks that getFromRetrofitResponse returns a model equal to that body, so missing data does not
 * lose the status or the message.
 */
package ir.eldeza.atma.utils.retrofit

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class DefaultServerResponseModelTest {
    @Test
    fun failBodyWithoutDataConvertsToItsStatusAndMessage() {
        val body = DefaultServerResponseModel<String>(DefaultServerResponseModel.RESPONSE_FAIL, "Shop not found", null)
        assertEquals(body, DefaultServerResponseModel.getFromRetrofitResponse(Response.success(body)))
    }
}
