/*
 * Shows transactions as rows in a list whose updates are computed by AsyncListAdapter through
 * DiffCallback. Each bind tints the row's icon and title with the color chosen by the price sign.
 * It also sets the sign-based icon, the formatted price, the description and the Persian date.
 */
package ir.eldeza.atma.main.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.eldeza.atma.databinding.RowTransactionBinding
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter

class TransactionsAdapter(
    private val fragmentManager: FragmentManager,
) : AsyncListAdapter<TransactionModel, TransactionsAdapter.ViewHolder>(
    DiffCallback()
) {
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let(
            {
                holder.bind(it, fragmentManager, currentUserId)
            }
        )
    }

    /**
     * Rows count as the same item when their ids match. Their contents are the same only when the
     * data class equality over all four fields holds, so a changed description on the same id
     * rebinds that row in place.
     */
    private class DiffCallback : DiffUtil.ItemCallback<TransactionModel>() {
        override fun areItemsTheSame(oldItem: TransactionModel, newItem: TransactionModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TransactionModel, newItem: TransactionModel) =
            oldItem == newItem
    }

    class ViewHolder(var viewBinding: RowTransactionBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Lets a holder wrap a view that is already inflated by binding it to the row layout.
         */
        constructor(view: View) : this(RowTransactionBinding.bind(view))

        private val context: Context
            get() = viewBinding.root.context

        fun bind(
            model: TransactionModel,
            fragmentManager: FragmentManager,
            currentUserId: String,
        ) {
            // The same color state list tints both the icon and the title, so a negative price
            // shows a red icon and red text together.
            model.getPriceColorStateList(context).let {
                viewBinding.imgImage.setImageTintList(it)
                viewBinding.tvTitle.setTextColor(it)
            }
            // The icon resource also comes from the price sign, so the tint and the image agree
            // for every row.
            viewBinding.imgImage.loadImage(
                model.priceImageResource
            )

            viewBinding.tvTitle.text = model.price.formatAsPrice()
            viewBinding.tvDescription.text = model.description
            viewBinding.tvDateTime.text = model.persianDateTime
            viewBinding.root.setOnClickListener {

            }
        }
    }
}
