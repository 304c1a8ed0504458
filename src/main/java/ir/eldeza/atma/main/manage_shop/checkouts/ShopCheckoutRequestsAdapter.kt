/*
 * Binds checkout requests to the rows of a RecyclerView list. The fragment submits lists to this
 * AsyncListAdapter, DiffCallback decides which rows changed, and onBindViewHolder hands each item
 * to ViewHolder.bind. bind fills the row's texts, colors and visibilities from the model.
 */
package ir.eldeza.atma.main.manage_shop.checkouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowShopCheckoutRequestBinding
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.ShopCheckoutModel

class ShopCheckoutRequestsAdapter(private val fragmentManager: FragmentManager) :
    AsyncListAdapter<ShopCheckoutModel, ShopCheckoutRequestsAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read from PreferencesManager once, when the adapter is built, and passed as a string to
     * every bind call.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowShopCheckoutRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), fragmentManager, currentUserId)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ShopCheckoutModel>() {
        /**
         * Rows are matched by id, so a refreshed request with the same id is updated in place
         * rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: ShopCheckoutModel, newItem: ShopCheckoutModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared with the model's equals, and when it returns false the row is
         * bound again.
         */
        override fun areContentsTheSame(oldItem: ShopCheckoutModel, newItem: ShopCheckoutModel): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder : RecyclerView.ViewHolder {
        private val context : Context
        var viewBinding: RowShopCheckoutRequestBinding

        /**
         * Builds a holder from an already inflated row view by binding to it.
         */
        constructor(view: View) : this(RowShopCheckoutRequestBinding.bind(view))

        constructor(viewBinding: RowShopCheckoutRequestBinding) : super(viewBinding.root){
            // The row view's context is kept for the string and color lookups in bind.
            this.context = viewBinding.root.context
            this.viewBinding = viewBinding
        }

        fun bind(
            model: ShopCheckoutModel,
            fragmentManager: FragmentManager,
            currentUserId: String,
        ) {
            viewBinding.apply {
                tvId.text = context.getString(R.string.text_id_sting, model.id)

                // Amounts below 3,000,000 are shown with 10,000 deducted, alongside price2
                tvPrice.text =
                    (if (model.price < 3_000_000) model.price - 10_000
                    else model.price).formatAsPrice()
                tvPrice2.text = model.price2

                // This uses the same threshold as tvPrice: a price of 2,500,000 shows the
                // formatted 2,490,000 plus price2, while 3,000,000 shows 3,000,000 and hides
                // price2.
                tvPrice2.visibility = if (model.price < 3_000_000) View.VISIBLE else View.GONE

                tvBankAccountName.text =
                    context.getString(R.string.row_get_settles__bank_account_name, model.bankAccountName)

                tvStatus.apply {
                    // Both the label and its color come from the status, so each status shows its
                    // own text and color.
                    text = context.getString(R.string.row_get_settles_status, model.status.getString(context))
                    setTextColor(model.status.getColor(context))
                }

                tvReceipt.apply {
                    // A null receipt is formatted with an empty string and its view is hidden,
                    // while a non-null receipt is shown.
                    text = context.getString(R.string.row_get_settles__receipt, model.receipt ?: "")
                    visibility =
                        if(model.receipt == null) View.GONE
                        else View.VISIBLE
                }

                tvDateTime.text = model.persianDateTime
            }
        }
    }
}
