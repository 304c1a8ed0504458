/*
 * Lists orders in a RecyclerView, handing list updates to AsyncListAdapter together with a
 * DiffUtil callback. Each row shows the order id, price, colored status, date and one party's
 * name. The isShop flag decides which name is visible, and it is also passed on when a tap opens
 * OrderDetailsFragment. The status text and color both come from the OrderStatuses enum, so every
 * row of a given status looks the same.
 */
package ir.eldeza.atma.main.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowOrderBinding
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter

class OrdersAdapter(
    private val fragmentManager: FragmentManager,
    private val isShop: Boolean
) : AsyncListAdapter<OrderModel, OrdersAdapter.ViewHolder>(DiffCallback()) {

    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position), fragmentManager, currentUserId, isShop)

    /**
     * Orders count as the same item when their ids match. For those, areContentsTheSame uses ==,
     * so a row is rebound only when equals reports a change.
     */
    private class DiffCallback : DiffUtil.ItemCallback<OrderModel>() {
        override fun areItemsTheSame(oldItem: OrderModel, newItem: OrderModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: OrderModel, newItem: OrderModel): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(var viewBinding: RowOrderBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        constructor(view: View) : this(RowOrderBinding.bind(view))

        /**
         * Computed on each access, so it always follows the current root view.
         */
        private val context
            get() = viewBinding.root.context

        fun bind(model: OrderModel,
                 fragmentManager: FragmentManager,
                 currentUserId: String,
                 isShop: Boolean) {
            viewBinding.run {
                // The localized status label is inserted into the row_invoice__status format
                // string, and its color comes from the same enum value.
                tvId.setText(context.getString(R.string.text_id_sting, model.id))
                tvPrice.setText(model.price.formatAsPrice())
                tvStatus.setText(
                    context.getString(R.string.row_invoice__status, model.status.getString(context))
                )
                tvStatus.setTextColor(model.status.getColor(context))
                // trim removes leading and trailing whitespace from the names before they are
                // shown.
                tvShopName.setText(model.shopName.trim())
                tvUserName.setText(model.userName.trim())
                tvDateTime.setText(model.persianDateTime)

                // With isShop true, the shop name is hidden and the user name is shown; with
                // false, the reverse. isGone uses GONE, so the hidden view takes up no space.
                tvShopName.isGone = isShop
                tvUserName.isGone = !isShop

                // Setting the listener on every bind replaces the old one, so a recycled row opens
                // the details of the order it currently shows.
                root.setOnClickListener {
                    Navigation.showFragment(
                        fragmentManager, OrderDetailsFragment.newInstance(model.id, isShop),
                        addToBackTrace = true
                    )
                }
            }
        }
    }
}
