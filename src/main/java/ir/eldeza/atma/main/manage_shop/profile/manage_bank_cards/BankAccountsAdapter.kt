/*
 * Shows a shop's bank accounts as rows and lets the user delete one on the server. The owning
 * screen submits models through the AsyncListAdapter base, DiffCallback matches old and new
 * models, and each ViewHolder fills its row from one model. All rows share one warning dialog,
 * which is created when the adapter is attached to its RecyclerView. A remove click asks for
 * confirmation, sends a delete for this shopId and the model's id, and removes that model from the
 * list only after the server responds.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowBankAccountBinding
import ir.eldeza.atma.utils.Dialogs
import ir.eldeza.atma.utils.formatAsBankCardNumber
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.removeFromList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

/**
 * shopId is fixed for the adapter's whole life and goes into every delete request made from any
 * row.
 */
class BankAccountsAdapter(val shopId: Int) :
    AsyncListAdapter<ShopBankAccountModel, BankAccountsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * A single dialog shared by all rows; it is set only in onAttachedToRecyclerView, and the
     * remove click handler reads it, so the adapter must be attached before any button is used.
     */
    private lateinit var sweetAlert: SweetAlertDialog

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The dialog is built from the RecyclerView's context, and a new one replaces the old if
        // the adapter is attached again.
        sweetAlert = Dialogs.newDialog(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowBankAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<ShopBankAccountModel>() {
        override fun areItemsTheSame(
            oldItem: ShopBankAccountModel,
            newItem: ShopBankAccountModel
        ): Boolean {
            // Rows are matched by id alone, so two models that both have a null id count as the
            // same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShopBankAccountModel,
            newItem: ShopBankAccountModel
        ): Boolean {
            // This uses the model's equals, which compares the five fields.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val viewBinding: RowBankAccountBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        constructor(view: View) : this(
            RowBankAccountBinding.bind(view)
        )

        private val context get() = viewBinding.root.context

        /**
         * Each bind sets a new click listener that captures this model, which replaces the
         * listener from the holder's previous item.
         */
        fun bind(model: ShopBankAccountModel) {
            viewBinding.apply {
                tvAccountName.text = model.name
                tvBankCardNumber.text = model.cardNumber.formatAsBankCardNumber()
                tvOwner.text = context.getString(R.string.row_bank_account__owner, model.owner)
                tvSheba.text = context.getString(R.string.row_bank_account__sheba, model.sheba)

                btnRemove.setOnClickListener {
                    // Cancel has an empty handler. Confirm sends the delete with the model's id
                    // read through !!, so confirming on a model without an id throws. The same
                    // dialog is passed to the request listener.
                    sweetAlert.showWarning(
                        context.getString(
                            R.string.fragment_manage_bank_cards__warning__remove_card_message,
                            model.name,
                            model.cardNumber
                        ),
                        cancelClickListener = {},
                        confirmClickListener = {
                            ManageShopRetrofitService.deleteShopBankAccount(
                                shopId,
                                model.id!!,
                                object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert) {
                                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                                        // The row's model is removed, not a position, so the right
                                        // row goes even if the list shifted or the holder was
                                        // recycled during the request.
                                        this@BankAccountsAdapter.removeFromList(model)
                                    }
                                }
                            )
                        },
                    )

                }
            }
        }
    }
}
