/*
 * A bottom sheet where a shop member is added by phone number and role. The factory builds and
 * configures the sheet, then wires the submit button. Each tap reads the inputs, validates the
 * phone, shows any errors and, only when there are none, posts the member to the server under the
 * shop id. On success, a dismiss listener is registered and the sheet is closed. The registered
 * callback fires from that dismiss listener, so callers learn of the new member after the sheet is
 * gone.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_members

import android.app.Activity
import android.content.Context
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertAddShopMemberBinding
import ir.eldeza.atma.main.manage_shop.profile.manage_members.AddShopMemberModalBottomSheet.AddShopMemberInputsModel.ErrorModel
import ir.eldeza.atma.main.shops.ShopMemberRoles
import ir.eldeza.atma.main.shops.ShopMemberRoles.EMPLOYEE
import ir.eldeza.atma.main.shops.ShopMemberRoles.MANAGER
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.toast

/**
 * The constructor is private, so every instance comes from create, which always runs init before
 * returning. That guarantees sweetAlert is assigned before the submit handler can use it.
 */
class AddShopMemberModalBottomSheet private constructor(
    private val context: Context,
    @LayoutRes layout: Int,
    parent: ViewGroup?,
    private val shopId: Int,
) : ModalBottomSheet(context, layout, parent) {
    private val binding: AlertAddShopMemberBinding = AlertAddShopMemberBinding.bind(dialogView)
    /**
     * Stays null unless a caller registers one, in which case a successful add just dismisses the
     * sheet.
     */
    private var onMemberAddedListener: OnMemberAddedListener? = null

    private fun init(activity: Activity) {
        sweetAlert = SweetAlertDialog(activity)
        // Focus starts on the parent layout, so the phone field is not focused when the sheet
        // opens.
        binding.llParent.requestFocus()
        binding.btnSubmit.setOnClickListener {
            val inputs = getInputs()
            val errors = validateInputs(inputs)
            // Errors are shown on every submit, including the empty ones produced by valid input.
            showInputsErrors(errors)
            if (errors.noError) {
                sendValuesToServer(inputs)
            }
        }

        // Expand the sheet so the keyboard doesn't cover the phone field
        val onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                expand()
        }

        binding.tietPhone.onFocusChangeListener = onFocusChangeListener
    }

    private fun getInputs(): AddShopMemberInputsModel {
        return AddShopMemberInputsModel(
            binding.tietPhone.text.toString().trim(),
            if (binding.switchRole.isChecked) MANAGER else EMPLOYEE
        )
    }

    /**
     * Only the phone is checked here, so roleError stays empty and noError depends on the phone
     * alone.
     */
    private fun validateInputs(inputsModel: AddShopMemberInputsModel): ErrorModel {
        val errorModel = ErrorModel()
        if (!Validator.validateMobile(inputsModel.phone)) {
            errorModel.phoneError = context.getString(R.string.fragment_auth__error__phone)
        }
        return errorModel
    }

    private fun showInputsErrors(errorModel: ErrorModel) {
        binding.tilPhone.showError(errorModel.phoneError)
        if (errorModel.roleError.isNotEmpty())
            context.toast(errorModel.roleError)
    }

    private fun sendValuesToServer(inputsModel: AddShopMemberInputsModel) {
        // The non-null assertion below relies on init having assigned sweetAlert; the same dialog
        // moves from loading to the server's success message.
        sweetAlert?.showLoading()
        ManageShopRetrofitService.createShopMember(
            shopId,
            inputsModel,
            object :
                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.showSuccess(body.message)
                    // Notify the listener only once the sheet has been dismissed
                    setOnDismissListener { onMemberAddedListener?.onMemberAdded() }
                    dismiss()
                }
            }
        )
    }

    fun setOnMemberAddedListener(onMemberAddedListener: OnMemberAddedListener): AddShopMemberModalBottomSheet {
        this.onMemberAddedListener = onMemberAddedListener
        return this
    }

    /**
     * The lambda is wrapped in the fun interface, so both overloads store the same kind of
     * listener. Each returns this to allow chaining after create.
     */
    fun setOnMemberAddedListener(onMemberAddedListener: () -> Unit): AddShopMemberModalBottomSheet {
        this.onMemberAddedListener = OnMemberAddedListener { onMemberAddedListener() }
        return this
    }

    data class AddShopMemberInputsModel(val phone: String, val role: ShopMemberRoles) {
        /**
         * An empty string means no error for that field, and noError is true only when both fields
         * are empty.
         */
        data class ErrorModel(var phoneError: String = "", var roleError: String = "") {
            val noError get() = phoneError.isEmpty() && roleError.isEmpty()
        }
    }

    companion object {
        fun create(
            activity: Activity,
            shopId: Int
        ): AddShopMemberModalBottomSheet {
            val bottomSheet = AddShopMemberModalBottomSheet(
                activity,
                R.layout.alert_add_shop_member,
                null,
                shopId
            ).apply {
                setCancelable(true)
                setUnCollapsable()
                setTransparentBackground()
            }
            // init runs after the apply block because it needs the Activity to build the
            // SweetAlertDialog.
            bottomSheet.init(activity)
            return bottomSheet
        }
    }

    fun interface OnMemberAddedListener {
        fun onMemberAdded()
    }
}
