/*
 * Shows a list of orders, each with its id, price, status, names and date, and lets the user open
 * an order's details or confirm an order that is waiting for the shop. The adapter inflates each
 * row binding and hands every item to the holder's bind, along with the fragment manager, the
 * current user id and the shop flag. Confirming first asks through a warning dialog, then sends a
 * server request whose listener can reissue the same call. On success, it publishes a fragment
 * result holding the order, copied with CLOSED status, as JSON. One SweetAlertDialog is shared for
 * the warning, loading, success and repeat states.
 */
package ir.eldeza.atma.main.manage_shop.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowManageShopOrderBinding
import ir.eldeza.atma.main.orders.FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL
import ir.eldeza.atma.main.orders.FRAGMENT_RESULT__ORDERS__ORDER_CHANGED
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.orders.OrderModel
import ir.eldeza.atma.main.orders.OrderStatuses
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toJson
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

/**
 * isShop decides which party's name each row shows and is passed to the details screen; sweetAlert
 * is the single dialog that every row reuses.
 */
class ManageShopOrdersAdapter(
    val fragmentManager: FragmentManager,
    private val isShop: Boolean,
    val sweetAlert: SweetAlertDialog
) :
    AsyncListAdapter<OrderModel, ManageShopOrdersAdapter.ViewHolder>(
        DiffCallback()
    ) {

    /**
     * This value is read once, when the adapter is created, so a later change to the stored user
     * id is not seen by this adapter.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            RowManageShopOrderBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), fragmentManager, currentUserId, isShop)
    }

    /**
     * Rows are matched by order id and compared with OrderModel's equals, so an order whose status
     * changes keeps its row and is rebound rather than removed and reinserted.
     */
    private class DiffCallback : DiffUtil.ItemCallback<OrderModel>() {
        override fun areItemsTheSame(
            oldItem: OrderModel,
            newItem: OrderModel
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: OrderModel,
            newItem: OrderModel
        ): Boolean = oldItem == newItem
    }


    inner class ViewHolder(var viewBinding: RowManageShopOrderBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * This constructor lets a holder be built from a view that is already inflated, by binding
         * it to the row layout.
         */
        constructor(view: View) : this(
            RowManageShopOrderBinding.bind(
                view
            )
        )

        private val context: Context get() = viewBinding.root.context

        fun bind(
            model: OrderModel,
            fragmentManager: FragmentManager,
            currentUserId: String,
            isShop: Boolean
        ) {
            viewBinding.apply {
                tvId.text = context.getString(R.string.text_id_sting, model.id)
                tvPrice.text = model.price.formatAsPrice()
                tvStatus.text =
                    context.getString(
                        R.string.row_invoice__status,
                        model.status.getString(context)
                    )
                tvStatus.setTextColor(model.status.getColor(context))
                tvShopName.text = model.shopName.trim()
                tvUserName.text = model.userName.trim()
                tvDateTime.text = model.persianDateTime
                // Exactly one name is visible: the shop side sees the customer's name, and the
                // other side sees the shop name.
                tvShopName.isVisible = !isShop
                tvUserName.isVisible = isShop

                // Each bind replaces the listener, so a recycled holder opens the details for the
                // order it currently shows.
                root.setOnClickListener {
                    Navigation.showFragment(
                        fragmentManager,
                        OrderDetailsFragment.newInstance(model.id, isShop),
                        addToBackTrace = true
                    )
                }

                // Visibility is set on every bind, so a recycled row that showed the button for a
                // waiting order hides it for any other status.
                btnConfirmOrder.isVisible = model.status == OrderStatuses.WAIT_FOR_SHOP_CONFIRM

                // The request is sent only from the dialog's confirm action, and the back action
                // does nothing more.
                btnConfirmOrder.setOnClickListener {
                    sweetAlert.showWarning(
                        R.string.fragment_invoice_details__warning__confirm_order,
                        cancelClickListener = {},
                        cancelText = R.string.text_back,
                        confirmClickListener = { confirmOrder(model) },
                        confirmText = R.string.text_confirm
                    )
                }

            }
        }

        private fun confirmOrder(orderModel: OrderModel) {
            sweetAlert.showLoading()
            // The listener receives a callback that calls confirmOrder again with the same model,
            // so a repeated attempt uses the same shop id and order id.
            ManageShopRetrofitService.confirmOrder(
                orderModel.shopId,
                orderModel.id,
                object : SweetAlertRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(
                    sweetAlert, { confirmOrder(orderModel) }
                ) {
                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                        // This adapter does not change its own list here; screens listening for
                        // the order-changed result receive the closed copy and update from it.
                        sweetAlert.showSuccess(body.message)

                        // Tell listeners the order is now closed
                        fragmentManager.setFragmentResult(
                            FRAGMENT_RESULT__ORDERS__ORDER_CHANGED,
                            bundleOf(
                                FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL to
                                        orderModel.copy(status = OrderStatuses.CLOSED).toJson()
                            )
                        )
                    }
                },
            )
        }
    }

}
