/*
 * Shows a bottom sheet where the user enters a support request description, full name and phone,
 * then checks these values and sends them to the server. Callers get an instance only from create,
 * which sets up the sheet and then runs init. init wires the submit button and focus handlers and
 * creates the sweetAlert dialog. That dialog is later used for the loading state and the success
 * message. Each tap reads and trims the inputs, validates them, shows per-field errors, and posts
 * them only when no error is found.
 */
package ir.eldeza.atma.main.support

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertRequestSupportBinding
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.SupportRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess

/**
 * The private constructor makes create the only entry point, so init always runs before the button
 * can be tapped.
 */
class RequestSupportModalBottomSheet private constructor(
    val context: Context, resource: Int, root: ViewGroup?
) : ModalBottomSheet(context, resource, root) {

    private val binding = AlertRequestSupportBinding.bind(dialogView)

    companion object {
        // Passes a null root, so the layout is inflated without a parent; the sheet can be
        // cancelled, cannot be collapsed and has a transparent background.
        fun create(activity: Activity): RequestSupportModalBottomSheet {
            val request = RequestSupportModalBottomSheet(
                activity,
                R.layout.alert_request_support,
                null
            )
            request.setCancelable(true)
            request.setUnCollapsable()
            request.setTransparentBackground()
            request.init(activity)
            return request
        }
    }

    private fun init(activity: Activity) {
        binding.apply {
            llParent.requestFocus()
            // All three error messages are refreshed on every tap, so errors fixed since the last
            // tap are updated as well.
            btnRequest.setOnClickListener {
                val inputsModel = getInputs()
                val errorModel = validateInputs(inputsModel)
                showInputsErrors(errorModel)
                if (errorModel.noError)
                    sendValuesToServer(inputsModel)
            }
            // Expand the sheet whenever one of the inputs gains focus
            val focusListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    expand()
                }
            }
            tietRequestDescription.onFocusChangeListener = focusListener
            tietFullName.onFocusChangeListener = focusListener
            tietPhone.onFocusChangeListener = focusListener
        }
        // sendValuesToServer dereferences sweetAlert with !!, so this assignment must happen
        // before any request is sent.
        sweetAlert = SweetAlertDialog(activity)
    }

    /**
     * Trimming means input made only of spaces reaches the validators as an empty string.
     */
    private fun getInputs(): RequestSupportInputsModel {
        return RequestSupportInputsModel(
            binding.tietRequestDescription.text.toString().trim(),
            binding.tietFullName.text.toString().trim(),
            binding.tietPhone.text.toString().trim()
        )
    }

    private fun validateInputs(inputsModel: RequestSupportInputsModel): RequestSupportInputsModel.ErrorModel {
        // An empty string marks a field as valid, and each failed check replaces it with a
        // localized message.
        val errorModel = RequestSupportInputsModel.ErrorModel("", "", "")
        if (!Validator.validateNormalText(inputsModel.requestDescription)) {
            errorModel.requestDescriptionError =
                context.getString(R.string.alert_request_support__error__request_description)
        }
        if (!Validator.validateName(inputsModel.fullName)) {
            errorModel.fullNameError = context.getString(R.string.fragment_auth__error__full_name)
        }
        if (!Validator.validateMobile(inputsModel.phone)) {
            errorModel.phoneError = context.getString(R.string.fragment_auth__error__phone)
        }
        return errorModel
    }

    private fun showInputsErrors(errorModel: RequestSupportInputsModel.ErrorModel) {
        binding.apply {
            tilRequestDescription.showError(errorModel.requestDescriptionError)
            tilFullName.showError(errorModel.fullNameError)
            tilPhone.showError(errorModel.phoneError)
        }
    }

    private fun sendValuesToServer(inputsModel: RequestSupportInputsModel) {
        sweetAlert?.showLoading()
        // Only onResponse is overridden here: it shows the server's message as a success and then
        // dismisses the sheet.
        SupportRetrofitService.sendRequestSupportMessage(inputsModel, object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
            override fun onResponse(response: DefaultServerResponseModelWithoutEntity) {
                this@RequestSupportModalBottomSheet.sweetAlert?.showSuccess(response.message)
                dismiss()
            }
        })
    }

    data class RequestSupportInputsModel(
        val requestDescription: String,
        val fullName: String,
        val phone: String
    ) {
        data class ErrorModel(
            var requestDescriptionError: String,
            var fullNameError: String,
            var phoneError: String
        ) {
            /**
             * This is true only when all three messages are empty; for example, an invalid phone
             * alone sets phoneError, which makes it false and blocks the request.
             */
            val noError
                get() = requestDescriptionError.isEmpty() && fullNameError.isEmpty() && phoneError.isEmpty()
        }
    }

}
