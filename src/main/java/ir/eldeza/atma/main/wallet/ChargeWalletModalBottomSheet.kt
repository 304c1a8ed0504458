/*
 * Shows a bottom sheet where the user enters an amount to charge their wallet, checks it against a
 * minimum, and sends it to the wallet service. A press on the deposit button reads the field,
 * validates it and shows any error. Only a valid amount goes on to the request. While the request
 * runs, the shared sweetAlert dialog shows progress. On success the returned payment link opens in
 * the browser and the sheet closes. On a server or network error the sheet closes and the
 * listener's default handling reports it.
 */
package ir.eldeza.atma.main.wallet

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertChargeWalletBinding
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.PaymentResponseModel
import ir.eldeza.atma.utils.retrofit.services.WalletRetrofitService

import retrofit2.Call

class ChargeWalletModalBottomSheet private constructor(context: Context, resource: Int, root: ViewGroup?) :
    ModalBottomSheet(context, resource, root) {
    companion object {
        /**
         * The constructor is private, so every instance is built here. The sheet's flags are set
         * before init wires the listeners.
         */
        fun create(activity: Activity): ChargeWalletModalBottomSheet {
            val bottomSheet =
                ChargeWalletModalBottomSheet(activity, R.layout.alert_charge_wallet, null)
            bottomSheet.setCancelable(true)
            bottomSheet.setUnCollapsable()
            bottomSheet.setTransparentBackground()
            bottomSheet.init(activity)
            return bottomSheet
        }
    }

    /**
     * This field initializer runs during construction, so binding is ready before create calls
     * init.
     */
    private val binding = AlertChargeWalletBinding.bind(dialogView)
    val context = context

    /**
     * Both limits start at 1 until a caller changes them through the chained setters.
     */
    private var minimumAmount = 1
    private var initAmount = 1


    private fun init(activity: Activity) {
        binding.llParent.requestFocus()

        // The amount is sent only when validation found no error, so a rejected amount never
        // starts a request.
        binding.btnDeposit.setOnClickListener {
            val inputs = getInputs()
            val validatedInputs = validateInputs(inputs)
            showInputsErrors(validatedInputs)
            if (validatedInputs.noError)
                sendValuesToServer(inputs)
        }

        // Focusing the amount field expands the sheet.
        binding.tietAmount.setOnFocusChangeListener { view, b ->
            if (b)
                expand()
        }

        binding.tilAmount.showPriceAlphabeticPersian()

        sweetAlert = SweetAlertDialog(activity)


        // The action reads initAmount when it runs, not when it is registered. A value passed to
        // setInitAmount after create is therefore still used, and a value of 0 or less leaves the
        // field as it was.
        addOnShowAction {
            if (initAmount > 0)
                binding.tietAmount.setText(initAmount.toString())
        }
    }

    fun setMinimumAmount(amount: Int): ChargeWalletModalBottomSheet {
        this.minimumAmount = amount
        return this
    }

    fun setInitAmount(amount : Int) : ChargeWalletModalBottomSheet
    {
        this.initAmount = amount
        return this
    }

    private fun getInputs(): DepositInputsModel {
        // An empty field, or one that is not a whole number within Int range, maps to -1 so that
        // validation rejects it
        val amount = binding.tietAmount.text.toString().trim().ifEmpty { "-1" }.toIntOrNull() ?: -1
        return DepositInputsModel(amount)
    }

    /**
     * An empty amountError means the amount is valid. For example, with a minimum of 1000, an
     * input of 500 gets the message formatted with 1000, while 1000 passes. An empty field maps to
     * -1 and always fails against the default minimum of 1.
     */
    private fun validateInputs(inputsModel: DepositInputsModel): DepositInputsModel.ErrorModel {
        val error = DepositInputsModel.ErrorModel("")
        if (inputsModel.amount < this.minimumAmount) {
            error.amountError =
                context.getString(R.string.alert_deposit_money__error__amount, this.minimumAmount)
        }
        return error
    }

    data class DepositInputsModel(val amount: Int) {
        /**
         * noError is derived from the message rather than stored, so setting amountError to any
         * non-empty text marks the input invalid.
         */
        data class ErrorModel(var amountError: String) {
            val noError: Boolean
                get() {
                    return amountError.isEmpty()
                }
        }
    }

    private fun showInputsErrors(errorModel: DepositInputsModel.ErrorModel) {
        binding.tilAmount.showError(errorModel.amountError)
    }

    /**
     * The loading state is shown before the request starts. The success and failure callbacks then
     * change that same dialog.
     */
    private fun sendValuesToServer(inputsModel: DepositInputsModel) {
        sweetAlert?.showLoading()
        WalletRetrofitService.chargeWallet(inputsModel.amount, object :
            SweetAlertRequestListener<PaymentResponseModel>(sweetAlert!!) {
            override fun onResponse(response: PaymentResponseModel) {
                sweetAlert?.showSuccess(R.string.text_redirect_to_payment_page)
                Utils.openUrlInBrowser(context, response.entity.paymentLink)
                dismiss()
            }

            // Both error paths dismiss the sheet first, then pass the error to the base listener.
            override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                dismiss()
                super.onServerError(response)
            }

            override fun onNetworkError(t: Throwable, call: Call<PaymentResponseModel>) {
                dismiss()
                super.onNetworkError(t, call)
            }
        })
    }
}
