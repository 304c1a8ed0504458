/*
 * Shows a bottom sheet where the user enters an amount and picks one of the shop's bank accounts,
 * then sends a checkout request for that shop. create builds the sheet, sets its shopId and calls
 * init, which wires the submit button and makes getBankAccounts run each time the sheet is shown.
 * On submit, getInputs, validateInputs and showInputsErrors run in turn, and the server is called
 * only when both error strings are empty. The chosen account is kept in selectedCardModel, which
 * the dropdown's item click sets and validation reads. One SweetAlertDialog is shared by the
 * loading, error and success states of both requests.
 */
package ir.eldeza.atma.main.manage_shop.checkouts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import androidx.fragment.app.FragmentManager

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertCreateShopCheckoutRequestBinding
import ir.eldeza.atma.databinding.RowWithdrawalMoneySelectBankCardBinding
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ManageBankAccountsFragment
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ShopBankAccountModel
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsBankCardNumber
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPriceAlphabeticPersian
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.BankCardsResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

import java.util.Locale

/**
 * The constructor is private, so instances come only from create, which applies the display
 * settings and init. context is used for strings and adapters, and fragmentManager for opening the
 * bank accounts screen when the shop has none.
 */
class CreateShopCheckoutRequestModalBottomSheet private constructor(
    val context: Context,
    layout: Int,
    parent: ViewGroup?,
    val fragmentManager: FragmentManager,
) :
    ModalBottomSheet(context, layout, parent) {

    /**
     * Called only from the dismiss listener that a successful request installs, so closing the
     * sheet without a successful request never notifies it.
     */
    private var onCheckoutRequestCreatedListener: OnCheckoutRequestCreatedListener? = null

    /**
     * Stays null until the user taps an entry in the bank account dropdown. Typing text alone does
     * not set it, and validation rejects the form while it is null.
     */
    private var selectedCardModel: ShopBankAccountModel? = null

    /**
     * Binds to the view the base class already inflated, so the layout passed in create must be
     * alert_create_shop_checkout_request.
     */
    private val binding: AlertCreateShopCheckoutRequestBinding =
        AlertCreateShopCheckoutRequestBinding.bind(dialogView)

    /**
     * create overwrites this before the sheet is shown, and both requests read it at call time.
     */
    private var shopId: Int = ShopModel.SHOP_NO_ID

    companion object {
        /**
         * creates bottom sheet to request a checkout for a shop
         * @param activity the activity
         */
        fun create(
            activity: Activity,
            shopId: Int,
            fragmentManager: FragmentManager
        ): CreateShopCheckoutRequestModalBottomSheet {
            val bottomSheet = CreateShopCheckoutRequestModalBottomSheet(
                activity,
                R.layout.alert_create_shop_checkout_request,
                null,
                fragmentManager
            )
            bottomSheet.setCancelable(true)
            bottomSheet.setUnCollapsable()
            bottomSheet.setTransparentBackground()
            // Must be set before the sheet is shown, because showing it starts getBankAccounts,
            // which sends this id.
            bottomSheet.shopId = shopId
            // init receives the activity because the shared SweetAlertDialog is built from it.
            bottomSheet.init(activity)

            return bottomSheet
        }
    }


    private fun init(context: Activity) {
        // This one dialog serves as loading indicator, error prompt and success message for both
        // server calls.
        sweetAlert = SweetAlertDialog(context)

        //taking focus away from the inputs
        binding.llParent.requestFocus()

        //setting focus listeners
        val focusListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The sheet expands whenever either input, the amount or the bank account, gains
                // focus.
                expand()

            }
        }


        binding.tietAmount.onFocusChangeListener = focusListener
        binding.actvBankAccount.onFocusChangeListener = focusListener

        binding.tilAmount.showPriceAlphabeticPersian()

        binding.btnSubmit.setOnClickListener {

            val inputs = getInputs()

            val validation = validateInputs(inputs)

            showInputsErrors(validation)

            if (validation.noError) {
                sendValuesToServer(inputs)
            }
        }

        // Runs on every show, so the account list is fetched again each time the sheet opens.
        addOnShowAction { getBankAccounts() }

    }



    /**
     * With the default of 1, an amount of 0 or the -1 placeholder from getInputs fails validation.
     */
    private var minimumAmount = 1

    /**
     * Returns this so it can be chained after create. It must be called before submit, because
     * validateInputs reads the value then.
     */
    fun setMinimumWithdrawalAmount(amount: Int): CreateShopCheckoutRequestModalBottomSheet {
        minimumAmount = amount
        return this
    }

    private fun getInputs(): CreateShopCheckoutRequestInputsModel {
        // An empty field, or one that is no Int, becomes -1, so it fails validation whenever the
        // minimum is 0 or more.
        val amount = binding.tietAmount.text.toString().trim().let { it.ifEmpty { "-1" } }.toIntOrNull() ?: -1
        return CreateShopCheckoutRequestInputsModel(
            amount = amount,
            bankAccount = selectedCardModel,
        )
    }

    private fun validateInputs(inputs: CreateShopCheckoutRequestInputsModel): CreateShopCheckoutRequestInputsModel.ErrorModel {
        val errorModel = CreateShopCheckoutRequestInputsModel.ErrorModel("", "")
        // Example: with minimumAmount 50000, an input of 30000 sets an error whose text is
        // formatted with 50000, while 50000 itself passes.
        if (inputs.amount < minimumAmount) {
            errorModel.amountError =
                context.getString(R.string.alert_add_shop_checkout_request__error__amount, minimumAmount)
        }
        // Reads the field rather than inputs.bankAccount. Both hold the same value, because
        // getInputs copies the field just before.
        if (selectedCardModel == null) {
            errorModel.bankAccountError =
                context.getString(R.string.alert_add_shop_checkout_request__error__bank_account)

        }
        return errorModel
    }

    private fun showInputsErrors(validation: CreateShopCheckoutRequestInputsModel.ErrorModel) {
        binding.tilBankAccount.showError(validation.bankAccountError)
        binding.tilAmount.showError(validation.amountError)
    }

    //sending values to server
    private fun sendValuesToServer(inputsModel: CreateShopCheckoutRequestInputsModel) {

        sweetAlert?.showLoading()

        ManageShopRetrofitService.createShopCheckouts(
            shopId,
            inputsModel, object :
                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
                // The dismiss listener is installed before dismiss is called, so this very
                // dismissal notifies onCheckoutRequestCreatedListener.
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {

                    this@CreateShopCheckoutRequestModalBottomSheet.sweetAlert?.showSuccess(body.message)

                    this@CreateShopCheckoutRequestModalBottomSheet.setOnDismissListener {
                        // tell observer that list has been changed
                        onCheckoutRequestCreatedListener?.onCheckoutRequestCreated()
                    }

                    //close dialog
                    this@CreateShopCheckoutRequestModalBottomSheet.dismiss()
                }
            })

    }

    /**
     * Internal, so code outside the class can also reload the list. The first lambda re-runs this
     * method and the second dismisses the sheet; when each is called is up to the listener.
     */
    internal fun getBankAccounts() {
        sweetAlert?.showLoading()

        ManageShopRetrofitService.getShopBankAccounts(
            shopId, object : SweetAlertRepeatingRequestListener<BankCardsResponseModel>
                (
                sweetAlert!!,
                {
                    getBankAccounts()
                },
                {
                    dismiss()
                }
            ) {
                override fun onResponse(body: BankCardsResponseModel) {
                    // A null account list is treated the same as an empty one.
                    val bankAccounts = body.entity.bankAccounts ?: emptyList()

                    // With no accounts, both buttons close the sheet. The confirm button also
                    // opens ManageBankAccountsFragment with its add account alert open and adds it
                    // to the back stack.
                    if (bankAccounts.isEmpty()) {
                        this@CreateShopCheckoutRequestModalBottomSheet.sweetAlert?.showError(
                            R.string.alert_add_shop_checkout_request__empty_list,
                            cancelClickListener = {
                                //close dialog
                                this@CreateShopCheckoutRequestModalBottomSheet.dismiss()
                            },
                            cancelText = R.string.text_cancel,
                            confirmClickListener = {
                                //close dialog
                                this@CreateShopCheckoutRequestModalBottomSheet.dismiss()

                                val manageBankCardsFragment =
                                    ManageBankAccountsFragment.newInstance(
                                        userId = PreferencesManager.userId,
                                        shopId = this@CreateShopCheckoutRequestModalBottomSheet.shopId,
                                        openAddAccountAlert = true
                                    )
                                Navigation.showFragment(
                                    fragmentManager, manageBankCardsFragment, addToBackTrace = true
                                )
                            },
                            confirmText = R.string.alert_add_shop_checkout_request__add_bank_account
                        )
                    } else {
                        //close alert
                        this@CreateShopCheckoutRequestModalBottomSheet.sweetAlert?.dismiss()

                        if (binding == null) {
                            return
                        }

                        // A new adapter is built on every load, so a reload replaces any filtered
                        // state from the earlier list.
                        binding.actvBankAccount.setAdapter(
                            SelectBankAccountAdapter(
                                context,
                                bankAccounts
                            )
                        )

                        // getItemAtPosition goes through the adapter's getItem, which reads
                        // filteredItems, so position counts rows in the filtered list.
                        binding.actvBankAccount.setOnItemClickListener { parent, view, position, id ->
                            val item = parent.getItemAtPosition(position) as ShopBankAccountModel

                            binding.actvBankAccount.setText(item.name)
                            //move cursor to end of title
                            binding.actvBankAccount.setSelection(binding.actvBankAccount.length())

                            selectedCardModel = item
                        }


                    }


                }
            })
    }

    fun setOnCheckoutRequestCreatedListener(l: OnCheckoutRequestCreatedListener): CreateShopCheckoutRequestModalBottomSheet {
        this.onCheckoutRequestCreatedListener = l
        return this
    }

    /**
     * Wraps the lambda in the interface. Each call, through either overload, replaces the listener
     * set before.
     */
    fun setOnCheckoutRequestCreatedListener(l: () -> Unit): CreateShopCheckoutRequestModalBottomSheet {
        onCheckoutRequestCreatedListener = (object : OnCheckoutRequestCreatedListener {
            override fun onCheckoutRequestCreated() {
                l()
            }
        })
        return this
    }

    /**
     * getCount and getItem read filteredItems instead of the ArrayAdapter's own list, so the rows
     * shown follow the latest filter result.
     */
    private class SelectBankAccountAdapter(context: Context, val data: List<ShopBankAccountModel>) :
        ArrayAdapter<ShopBankAccountModel>(context, R.layout.row_withdrawal_money_select_bank_card, data) {


        /**
         * Starts as a copy of every account, and publishResults later replaces its contents.
         */
        val filteredItems = ArrayList<ShopBankAccountModel>(data)

        override fun getCount(): Int {
            return filteredItems.size
        }


        override fun getItem(position: Int): ShopBankAccountModel {
            return filteredItems[position]
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            // A recycled row is re-bound instead of inflated again. A new row is inflated without
            // a parent.
            var binding = if (convertView == null) {
                RowWithdrawalMoneySelectBankCardBinding
                    .inflate(LayoutInflater.from(this.context))
            } else {
                RowWithdrawalMoneySelectBankCardBinding.bind(convertView)

            }

            binding.tvCardNumber.text = item.cardNumber.formatAsBankCardNumber()
            binding.tvAccountName.text = context.getString(
                R.string.alert_withdrawal_money__account_name,
                item.name
            )
            binding.tvOwner.text = context.getString(
                R.string.alert_withdrawal_money__owner,
                item.owner
            )
            binding.tvSheba.text = context.getString(
                R.string.alert_withdrawal_money__sheba,
                item.sheba
            )
            // count is the filtered size, so with 3 rows only position 2 hides its divider.
            binding.divider.visibility = if (position == count-1) View.INVISIBLE else View.VISIBLE

            return binding.root
        }

        override fun getFilter(): Filter {
            // Each filter gets the full data list, so every search runs over all accounts and not
            // over the previous result.
            return SelectBankAccountFilter(this, data)
        }

    }

    private class SelectBankAccountFilter(
        val adapter: SelectBankAccountAdapter,
        val originalList: List<ShopBankAccountModel>
    ) : Filter() {

        /**
         * Cleared at the start of each run. The results hold a copy of it, which publishResults
         * copies into the adapter.
         */
        var filteredList = mutableListOf<ShopBankAccountModel>()

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            filteredList.clear()

            when {
                // A null or blank query restores every account.
                constraint.isNullOrBlank() -> filteredList.addAll(originalList)
                else -> {
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                    for (item in originalList) {
                        // Matching ignores case and checks name, owner, card number and sheba. For
                        // example, the query "12" keeps any account whose card number contains 12.
                        if (item.name.contains(filterPattern, true) ||
                            item.owner.contains(filterPattern, true) ||
                            item.cardNumber.contains(filterPattern, true) ||
                            item.sheba.contains(filterPattern, true)
                        ) {
                            filteredList.add(item)
                        }
                    }
                }
            }
            val results = FilterResults()
            // A copy, since the next run clears filteredList while the main thread may still read it.
            results.values = filteredList.toList()
            results.count = filteredList.size
            return results
        }

        /**
         * The platform Filter calls this on the main thread, where it is safe to change the
         * adapter's list and notify the view.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) {
                adapter.filteredItems.clear()
                adapter.filteredItems.addAll(results.values as List<ShopBankAccountModel>)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds the values read at submit time. amount is -1 when the field was empty or not a number.
     */
    data class CreateShopCheckoutRequestInputsModel(
        val amount: Int,
        val bankAccount: ShopBankAccountModel?
    ) {
        /**
         * An empty string means no error for that field. validateInputs fills in the messages.
         */
        data class ErrorModel(
            var amountError: String,
            var bankAccountError: String
        ) {
            val noError: Boolean
                get() {
                    return amountError.isEmpty() && bankAccountError.isEmpty()
                }
        }
    }

    /**
     * Implemented by callers that must refresh after a checkout request is created.
     */
    interface OnCheckoutRequestCreatedListener {
        fun onCheckoutRequestCreated()
    }

}
