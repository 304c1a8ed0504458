/*
 * Shows a bottom-sheet form for a shop bank account (account name, owner, card number and sheba),
 * prefilled from a ShopBankAccountModel when one is passed. create() builds and configures the
 * sheet, then calls init, which wires the submit and focus listeners and applies edit-mode texts.
 * On submit, the trimmed inputs are validated into an ErrorModel, the errors are shown on the
 * input layouts, and only an error-free form is sent through ManageShopRetrofitService behind a
 * loading dialog. A successful response closes the sheet, and the registered listener is called
 * after the dismissal.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertAddBankAccountBinding
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

/**
 * The constructor is private, so callers go through create(), which also runs init; accountModel
 * decides whether the sheet is in edit mode.
 */
class AddBankAccountModalBottomSheet private constructor(
    private val context: Context,
    layoutId: Int,
    parent: ViewGroup?,
    private val shopId: Int,
    private val accountModel: ShopBankAccountModel? = null
) : ModalBottomSheet(context, layoutId, parent) {

    /**
     * Binds to dialogView from ModalBottomSheet, so the layout passed as layoutId must be
     * alert_add_bank_account, as create() passes.
     */
    private val binding = AlertAddBankAccountBinding.bind(dialogView)


    private fun init(activity: Activity) {
        // sendValuesToServer dereferences sweetAlert with !!, so it relies on this assignment
        // having happened first.
        sweetAlert = SweetAlertDialog(activity)

        binding.llParent.requestFocus()

        binding.btnSubmit.setOnClickListener {
            val inputs = getInputs()
            val validatorModel = validateInputs(inputs)
            // Errors are pushed to the views before the check, so every press updates all four
            // fields at once.
            showInputsErrors(validatorModel)

            if (validatorModel.noError) {
                sendValuesToServer(inputs)
            }
        }


        (View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The same listener goes to all four text fields, so focusing any of them expands
                // the sheet.
                this.expand()
            }
        }).also {
            binding.tietAccountName.onFocusChangeListener = it
            binding.tietOwner.onFocusChangeListener = it
            binding.tietCardNumber.onFocusChangeListener = it
            binding.tietSheba.onFocusChangeListener = it
        }


        // A non-null accountModel means editing: the fields are prefilled and the icon, title and
        // button text switch to their edit variants.
        if (isEdit()) {
            setValuesToViews(accountModel!!)
            binding.imgIcon.loadIcon(R.drawable.ic_baseline_edit_24)
            binding.tvTitle.setText(R.string.alert_add_bank_account__title_edit)
            binding.btnSubmit.setText(R.string.text_edit)
        }
    }


    private fun setValuesToViews(model: ShopBankAccountModel) {
        binding.apply {
            tietAccountName.setText(model.name)
            tietOwner.setText(model.owner)
            tietCardNumber.setText(model.cardNumber)
            tietSheba.setText(model.sheba)
        }
    }


    /**
     * Each value is trimmed, so whitespace-only input reaches the validators as an empty string.
     */
    private fun getInputs(): AddBankAccountInputsModel {
        return binding.run {
            AddBankAccountInputsModel(
                accountName = tietAccountName.text.toString().trim(),
                cardNumber = tietCardNumber.text.toString().trim(),
                owner = tietOwner.text.toString().trim(),
                sheba = tietSheba.text.toString().trim(),
            )
        }
    }

    /**
     * Every field is checked independently, so a single submit can collect up to four errors
     * instead of stopping at the first.
     */
    private fun validateInputs(model: AddBankAccountInputsModel): AddBankAccountInputsModel.ErrorModel {
        return AddBankAccountInputsModel.ErrorModel().also {

            if (!Validator.validateName(model.accountName))
                it.accountNameError =
                    context.getString(R.string.alert_add_bank_account__error__account_name)

            if (!Validator.validateName(model.owner))
                it.ownerError =
                    context.getString(R.string.alert_add_bank_account__error__owner)

            if (!Validator.validateBankCardNumber(model.cardNumber))
                it.cardNumberError =
                    context.getString(R.string.alert_add_bank_account__error__card_number)

            if (!Validator.validateBankShebaNumber(model.sheba, false))
                it.shebaError =
                    context.getString(R.string.alert_add_bank_account__error__sheba)
        }
    }

    private fun showInputsErrors(errorModel: AddBankAccountInputsModel.ErrorModel) {
        binding.apply {
            tilSheba.showError(errorModel.shebaError)
            tilCardNumber.showError(errorModel.cardNumberError)
            tilOwner.showError(errorModel.ownerError)
            tilAccountName.showError(errorModel.accountNameError)
        }
    }

    private fun sendValuesToServer(inputsModel: AddBankAccountInputsModel) {
        // The loading dialog is shown before the request, and the listener below receives the same
        // dialog instance.
        sweetAlert?.showLoading()

        ManageShopRetrofitService.createShopBankAccount(
            shopId = shopId,
            inputsModel = inputsModel,
            requestListener = object :
                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(
                    sweetAlert = sweetAlert!!
                ) {

                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.dismiss()
                    // Notify the listener only once the sheet has actually closed
                    setOnDismissListener {
                        onBankAccountAddedListener?.onBankCardAdded()
                    }
                    dismiss()
                }
            }
        )
    }

    private var onBankAccountAddedListener: OnBankAccountAddedListener? = null

    /**
     * Setting a listener replaces any earlier one, and apply returns the sheet so calls can be
     * chained after create().
     */
    fun setOnBankCardsChangedListener(l: OnBankAccountAddedListener) = apply {
        onBankAccountAddedListener = l
    }

    /**
     * Wraps the lambda in an OnBankAccountAddedListener so both overloads share the same stored
     * field.
     */
    fun setOnBankCardsChangedListener(l: () -> Unit) = apply {
        onBankAccountAddedListener = object : OnBankAccountAddedListener {
            override fun onBankCardAdded() {
                l()
            }
        }
    }

    private fun isEdit(): Boolean {
        return accountModel != null
    }

    data class AddBankAccountInputsModel(
        val accountName: String,
        val cardNumber: String,
        val owner: String,
        val sheba: String
    ) {
        /**
         * An empty string means no error. For example, if only the card number fails validation,
         * cardNumberError is non-empty, noError is false, and no request is sent.
         */
        data class ErrorModel(
            var accountNameError: String = "",
            var cardNumberError: String = "",
            var ownerError: String = "",
            var shebaError: String = ""
        ) {
            /**
             * This is true only when all four messages are empty.
             */
            val noError
                get() = accountNameError.isEmpty() && cardNumberError.isEmpty() && ownerError.isEmpty() && shebaError.isEmpty()
        }
    }


    interface OnBankAccountAddedListener {
        fun onBankCardAdded()
    }

    companion object {
        fun create(
            activity: Activity,
            shopId: Int,
            cardModel: ShopBankAccountModel? = null,
        ): AddBankAccountModalBottomSheet {
            return AddBankAccountModalBottomSheet(
                context = activity,
                layoutId = R.layout.alert_add_bank_account,
                parent = null,
                shopId = shopId,
                accountModel = cardModel
            ).apply {

                // The sheet is configured before init, so init's focus listener expands an already
                // uncollapsable sheet.
                setCancelable(true)
                setUnCollapsable()
                setTransparentBackground()

                init(activity)
            }
        }
    }

}
