/*
 * Shows the members of one shop in a RecyclerView. Tapping a row expands it to reveal remove,
 * checkout and SMS-toggle buttons. One adapter-wide field, expandedPosition, marks the open row,
 * so only one row is open at a time. Toggling changes that field and asks the adapter to rebind
 * the affected rows, and each rebind redraws the buttons from the field. Remove and SMS actions
 * confirm through one shared dialog, call the server, and on success update the list through
 * removeFromList or changeInList.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_members

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.ShopUserModel
import ir.eldeza.atma.databinding.RowShopMemberBinding
import ir.eldeza.atma.utils.Dialogs
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toEnableDisableString
import ir.eldeza.atma.utils.toInt
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.changeInList
import ir.eldeza.atma.utils.recyclerview.removeFromList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

class ShopMembersAdapter(val shopId: Int) :
    AsyncListAdapter<ShopUserModel, ShopMembersAdapter.ViewHolder>(DiffCallback()) {

    // Position of the row whose action buttons are shown, or -1 when none is expanded
    var expandedPosition: Int = -1

    /**
     * Read once when the adapter is built; the remove button compares it with each row's member
     * id.
     */
    private val currentUserId = PreferencesManager.userId

    /**
     * Shared by every row's confirmations; it is assigned in onAttachedToRecyclerView, and reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var sweetAlert: SweetAlertDialog

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Built from the RecyclerView's context so the dialog belongs to the screen hosting the
        // list.
        sweetAlert = Dialogs.newDialog(recyclerView.context)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ShopUserModel>() {
        override fun areItemsTheSame(oldItem: ShopUserModel, newItem: ShopUserModel): Boolean {
            // Matching ids mark the same member, so an edited member counts as a change to its row
            // rather than a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ShopUserModel, newItem: ShopUserModel): Boolean {
            // Compared with ==, so the copy made by the SMS toggle with a new pivot counts as new
            // content whenever equality covers pivot.
            return oldItem == newItem
        }

    }

    inner class ViewHolder(val viewBinding: RowShopMemberBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Wraps an already inflated view; onCreateViewHolder uses the primary constructor instead.
         */
        constructor(view: View) : this(RowShopMemberBinding.bind(view))

        private val context: Context
            get() = viewBinding.root.context

        /**
         * Runs on every rebind of a recycled holder, so all listeners are reinstalled and capture
         * this row's model and smsStatus.
         */
        fun bind(model: ShopUserModel) {
            viewBinding.imgProfileImage.loadImage(model.image)

            viewBinding.tvName.text = model.fullName

            viewBinding.tvRole.text = model.pivot.role.toString(context)

            val smsStatus = model.pivot.getSmsEnabled()

            viewBinding.tvSmsStatus.text = context.getString(
                R.string.alert_add_shop_member__sms_status,
                smsStatus.toEnableDisableString(context)
            )

            viewBinding.btnRemove.setOnClickListener {
                // Removing your own membership is refused locally, and no request is sent.
                if (model.id == currentUserId) {
                    sweetAlert.showError(
                        R.string.alert_add_shop_member__error__cant_remove_yourself
                    )
                } else {
                    sweetAlert.showWarning(
                        context.getString(
                            R.string.alert_add_shop_member__warning__remove_user,
                            model.fullName
                        ),
                        cancelClickListener = {},
                        confirmClickListener = {
                            ManageShopRetrofitService.deleteShopMember(
                                shopId,
                                model.id,
                                object :
                                    SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(
                                        sweetAlert
                                    ) {
                                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                                        // adapterPosition is read when the response arrives, so it
                                        // points at where the row sits now, not where it was when
                                        // clicked.
                                        this@ShopMembersAdapter.removeFromList(adapterPosition)
                                        if (expandedPosition == adapterPosition)
                                            expandedPosition = -1
                                    }
                                })
                        }
                    )
                }
            }

            viewBinding.btnCheckout.setOnClickListener {
                CreateShopMemberCheckoutModalBottomSheet
                    .create(context, shopId, model)
                    .show()
            }

            // The label offers the opposite of the current state: when SMS is on, the button reads
            // as disable.
            viewBinding.btnChangeSmsStatus.text = context.getString(
                if (smsStatus) R.string.alert_add_shop_member__disable_sms
                else R.string.alert_add_shop_member__enable_sms
            )

            viewBinding.btnChangeSmsStatus.setOnClickListener {
                sweetAlert.showWarning(
                    context.getString(
                        if (smsStatus)
                            R.string.alert_add_shop_member__warning__disable_sms
                        else R.string.alert_add_shop_member__warning__enable_sms,
                        model.fullName
                    ),
                    cancelClickListener = {},
                    confirmClickListener = {
                        ManageShopRetrofitService.changeShopMemberSmsStatus(shopId, model.id,
                            object :
                                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(
                                    sweetAlert
                                ) {
                                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                                    // Replaces the item with a copy whose sms holds the inverted
                                    // flag through toInt, for example on to off. The replacement
                                    // rebinds the row, which refreshes the status text and button
                                    // label.
                                    this@ShopMembersAdapter.changeInList(
                                        adapterPosition,
                                        model.copy(
                                            pivot = model.pivot.copy(
                                                sms = smsStatus.not().toInt()
                                            )
                                        )
                                    )
                                }
                            })
                    }
                )
            }

            // Recycled holders may still show another row's buttons, so visibility is reset from
            // expandedPosition on every bind.
            if (isExpanded()) expand() else close()

            viewBinding.imgExpandClose.setOnClickListener {
                toggleExpandClose()
            }

            viewBinding.root.setOnClickListener {
                // A tap anywhere on the row goes to the arrow, so both share one toggle path.
                viewBinding.imgExpandClose.callOnClick()
            }
        }

        private fun isExpanded(): Boolean {
            return expandedPosition == adapterPosition
        }

        private fun expand() {

            // Expanding a different row first closes the old one, so at most one row stays open.
            if (expandedPosition != adapterPosition)
                closePreviousExpandedItem()

            expandedPosition = adapterPosition

            viewBinding.btnCheckout.visible()
            viewBinding.btnChangeSmsStatus.visible()
            viewBinding.btnRemove.visible()

            viewBinding.imgExpandClose.loadIcon(R.drawable.ic_baseline_keyboard_arrow_up_24)
        }

        private fun close() {
            if (isExpanded())
                expandedPosition = -1

            viewBinding.btnCheckout.gone()
            viewBinding.btnChangeSmsStatus.gone()
            viewBinding.btnRemove.gone()

            viewBinding.imgExpandClose.loadIcon(R.drawable.ic_baseline_keyboard_arrow_down_24)
        }

        /**
         * The field is cleared before notifyItemChanged so the old row, when rebound, sees itself
         * as not expanded and hides its buttons. For example, with row 2 open, tapping row 5
         * clears the field and rebinds row 2; the toggle then sets 5 and rebinds row 5.
         */
        private fun closePreviousExpandedItem() {
            if (expandedPosition != -1) {
                val pos = expandedPosition
                expandedPosition = -1
                notifyItemChanged(pos)
            }
        }

        /**
         * Changes no views directly: it updates expandedPosition and requests a rebind, and bind
         * then calls expand or close.
         */
        private fun toggleExpandClose() {
            if (isExpanded())
                expandedPosition = -1
            else {
                closePreviousExpandedItem()
                expandedPosition = adapterPosition
            }
            notifyItemChanged(adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Passing false leaves attaching the row view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowShopMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
