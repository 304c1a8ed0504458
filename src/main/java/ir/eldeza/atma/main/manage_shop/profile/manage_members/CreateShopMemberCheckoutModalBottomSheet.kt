/*
 * Collects a withdrawal amount for one shop member, checks it against a minimum and sends it to
 * the server as a checkout request for that member. The only way to build it is the create
 * factory, which sets shopId and then runs init to wire the views. setMinimumWithdrawalAmount can
 * be chained after create, because the minimum is read only when submit is tapped. A tap flows
 * through getInputs, validateInputs and showInputsErrors, and reaches sendValuesToServer only when
 * no error is set. On success the shared sweetAlert shows the server message and the sheet closes.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_members

import android.content.Context
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.ShopUserModel
import ir.eldeza.atma.databinding.AlertCreateShopMemberCheckoutBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.showSuccess

class CreateShopMemberCheckoutModalBottomSheet private constructor(
    val context: Context,
    resource: Int,
    root: ViewGroup?,
    val userModel: ShopUserModel
) : ModalBottomSheet(
    context, resource, root
) {
    /**
     * The binding wraps dialogView from the base class, and property initialisers run after the
     * superclass constructor, so that view already exists here.
     */
    private val binding: AlertCreateShopMemberCheckoutBinding =
        AlertCreateShopMemberCheckoutBinding.bind(dialogView)
    /**
     * Stays at the no-id value until create assigns the real shop id inside its apply block.
     */
    private var shopId: Int = ShopModel.SHOP_NO_ID;
    /**
     * With the default of 1, an empty, zero or negative amount is rejected unless a caller raises
     * the minimum.
     */
    private var minimumAmount: Int = 1

    companion object {
        fun create(
            context: Context,
            shopId: Int,
            userModel: ShopUserModel,
        ): CreateShopMemberCheckoutModalBottomSheet {
            return CreateShopMemberCheckoutModalBottomSheet(
                context,
                R.layout.alert_create_shop_member_checkout,
                null,
                userModel
            ).apply {
                isCancelable = true
                setUnCollapsable()
                setTransparentBackground()
                // The id is assigned before the sheet is returned, so any later submit sends it to
                // the right shop.
                this.shopId = shopId
                init(context)
            }
        }
    }

    private fun init(context: Context) {
        // Creating the dialog here is what lets sendValuesToServer use sweetAlert!! without a null
        // check.
        sweetAlert = SweetAlertDialog(context)

        // Giving the parent focus keeps the amount field from holding focus when the sheet opens,
        // so the listener below expands the sheet only when the user moves into that field.
        binding.llParent.requestFocus()
        binding.tietAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                expand()
            }
        }

        binding.tilAmount.showPriceAlphabeticPersian()

        binding.btnSubmit.setOnClickListener {
            val inputs = getInputs()
            val errorModel = validateInputs(inputs)
            showInputsErrors(errorModel)
            if (errorModel.noError) {
                sendValuesToServer(inputs)
            }
        }

        binding.tietFirstName.setText(this.userModel.fullName)
    }

    fun setMinimumWithdrawalAmount(amount: Int): CreateShopMemberCheckoutModalBottomSheet {
        this.minimumAmount = amount
        return this
    }

    private fun getInputs(): CreateShopMemberCheckoutInputsModel {
        // Empty or non-numeric text becomes -1, which any positive minimum rejects. For example,
        // "12a" gives null from toIntOrNull and so becomes -1.
        return CreateShopMemberCheckoutInputsModel(
            amount = binding.tietAmount.text.toString().trim()
                .ifEmpty { "-1" }
                .toIntOrNull() ?: -1,
            userId = this.userModel.id
        )
    }

    private fun validateInputs(inputsModel: CreateShopMemberCheckoutInputsModel): CreateShopMemberCheckoutInputsModel.ErrorModel {
        return CreateShopMemberCheckoutInputsModel.ErrorModel()
            .apply {
                // For example, with a minimum of 50000 and an input of 30000, this sets the error
                // message, formatted with 50000.
                if (inputsModel.amount < minimumAmount) {
                    amountError = context.getString(
                        R.string.alert_add_shop_checkout_request__error__amount,
                        minimumAmount
                    )
                }
            }
    }

    private fun showInputsErrors(errorModel: CreateShopMemberCheckoutInputsModel.ErrorModel) {
        binding.tilAmount.showError(errorModel.amountError)
    }

    /**
     * Only the success path is overridden here; any other outcome is left to
     * SweetAlertRequestListener, which shares the same dialog.
     */
    private fun sendValuesToServer(inputsModel: CreateShopMemberCheckoutInputsModel) {
        sweetAlert?.showLoading()
        ManageShopRetrofitService.createShopMemberCheckout(
            shopId,
            inputsModel,
            object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.showSuccess(body.message)
                    dismiss()
                }
            }
        )
    }

    data class CreateShopMemberCheckoutInputsModel(
        val amount: Int,
        val userId: Int
    ) {
        data class ErrorModel(
            var amountError: String = "",
            var userIdError: String = ""
        ) {
            /**
             * userIdError is never set in this file, so in practice only the amount check decides
             * this.
             */
            val noError get() = (amountError.isEmpty() && userIdError.isEmpty())
        }
    }
}
