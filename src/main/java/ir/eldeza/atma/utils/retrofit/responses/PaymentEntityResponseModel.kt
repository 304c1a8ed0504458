/*
 * Payment payload holding the payment link, read from the JSON key "link".
 */
package ir.eldeza.atma.utils.retrofit.responses

import com.google.gson.annotations.SerializedName

data class PaymentEntityResponseModel(@SerializedName("link") val paymentLink: String)
