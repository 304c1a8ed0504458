/*
 * Shows the cart as a RecyclerView list where each row has an image, a name, unit and total
 * prices, a quantity counter and a remove action. The adapter edits the list it was given, in
 * place. Plus and minus send a +1 or -1 change through CartRetrofitService.updateCart, and the row
 * is redrawn only after the server accepts it. Remove asks for confirmation, calls removeFromCart
 * and then drops the row through removeItem. Every row shares one SweetAlertDialog, which is
 * created only when the adapter is attached to a RecyclerView, so attachment must happen before
 * any row sends a request.
 */
package ir.eldeza.atma.main.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowCartProductBinding
import ir.eldeza.atma.main.shops.product_details.ProductDetailsFragment
import ir.eldeza.atma.main.shops.shop_products.CartProductModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.custom_view.CounterView
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.services.CartRetrofitService

import retrofit2.Call

/**
 * The adapter keeps a reference to the caller's list, so removeItem, removeAllItems and changeItem
 * also change that list.
 */
class CartProductsAdapter(
    private val data: ArrayList<CartProductModel>,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

    /**
     * The user id is read once, when the adapter is built, so a later change in PreferencesManager
     * is not seen here.
     */
    private val currentUserId = PreferencesManager.userId.toString()
    /**
     * This field is lateinit, so reading it before onAttachedToRecyclerView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sweetAlertDialog: SweetAlertDialog

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The dialog is built from the RecyclerView's context. Attaching the adapter again
        // replaces the dialog.
        sweetAlertDialog = SweetAlertDialog(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            RowCartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes data directly, so data and the notify calls must stay in step.
        holder.bind(data[position], fragmentManager, currentUserId)
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(var viewBinding: RowCartProductBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        constructor(view: View) : this(RowCartProductBinding.bind(view))

        /**
         * The context is read from the bound root view on each access and is not stored.
         */
        private val context: Context get() = viewBinding.root.context

        fun bind(
            model: CartProductModel,
            fragmentManager: FragmentManager,
            currentUserId: String
        ) {
            viewBinding.imgPicture.loadImage(
                model.image,
                placeHolderImage = R.drawable.img_loading_icon_product,
                onErrorImage = R.drawable.img_loading_icon_product
            )
            viewBinding.tvName.text = model.name

            viewBinding.tvUnitPrice.text =
                context.getString(R.string.text_unit_price, model.price.formatAsPrice())
            viewBinding.tvTotalPrice.text =
                context.getString(R.string.text_total_price, model.getTotalPrice().formatAsPrice())


            with(viewBinding.counter) {
                disableAutoIncrementOnTouchDown()

                setMin(1)
                setMax(CounterView.NO_MAXIMUM)

                // A recycled row still holds listeners set for the model it showed before.
                // Clearing them before setValue keeps the new value from reaching a handler tied
                // to the old model.
                removeOnValueChangedListener()
                removeOnMinusClickListener()

                // The counter starts from the stored count. That count changes only in
                // updateCart's onResponse, and the row is then rebound.
                setValue(model.pivot.count)

                setOnPlusClickListener {
                    viewBinding.progress.visible()
                    // This sends a +1 change. If the request fails, updateCart calls
                    // revertLastValue on the counter and hides the progress overlay.
                    updateCart(model, 1, false, this, viewBinding.progress)
                }

                // at the minimum count, minus asks to remove the product instead
                setOnMinusClickListener {
                    // With a minimum of 1 and a value of 1, pressing minus opens the remove dialog
                    // instead of sending a -1 that would set the count to 0.
                    if (getValue() == getMin())
                        viewBinding.tvRemove.callOnClick()
                    else {
                        viewBinding.progress.visible()
                        updateCart(model, -1, false, this, viewBinding.progress)
                    }
                }

            }

            viewBinding.tvRemove.setOnClickListener {
                // The confirm callback sends the current count to removeFromCart. The cancel
                // callback does nothing.
                sweetAlertDialog.showWarning(
                    context.getString(R.string.text_remove_from_cart_warning, model.name),
                    cancelClickListener = {},
                    confirmText = context.getString(R.string.text_yes),
                    confirmClickListener = {
                        viewBinding.progress.visible()
                        CartRetrofitService.removeFromCart(
                            model.id,
                            model.pivot.count,
                            object :
                                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(
                                    sweetAlertDialog,
                                    fragmentManager
                                ) {
                                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                                    viewBinding.progress.gone()
                                    // The index is looked up by id when the response arrives,
                                    // because earlier removals may have moved the row since it was
                                    // bound.
                                    removeItem(data.indexOfFirst { it.id == model.id })
                                }

                                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                                    viewBinding.progress.gone()
                                    // The progress overlay is hidden before the base listener
                                    // handles the error.
                                    super.onServerError(response)
                                }

                                override fun onNetworkError(
                                    t: Throwable,
                                    call: Call<DefaultServerResponseModelWithoutEntity>
                                ) {
                                    viewBinding.progress.gone()
                                    super.onNetworkError(t, call)
                                }
                            })
                    }
                )
            }

            // Tapping the row opens the product details with addToBackTrace set, so the user can
            // navigate back to the cart.
            viewBinding.root.setOnClickListener {
                // Go to product details fragment
                Navigation.showFragment(
                    fragmentManager,
                    ProductDetailsFragment.newInstance(model.id, false),
                    addToBackTrace = true
                )
            }

        }

        /**
         * This sends a quantity change of additionCount to the server. The repeating listener gets
         * a retry lambda that repeats the call with the same arguments. A server error leads to a
         * prompt offering a retry with force set to true.
         */
        internal fun updateCart(
            cartProductModel: CartProductModel,
            additionCount: Int,
            force: Boolean,
            counterView: CounterView,
            progressLayout: FrameLayout
        ) {
            CartRetrofitService.updateCart(
                cartProductModel.id,
                additionCount,
                force,
                object :
                    SweetAlertRepeatingRequestListener<DefaultServerResponseModelWithoutEntity>(
                        sweetAlertDialog,
                        {
                            updateCart(
                                cartProductModel,
                                additionCount,
                                force,
                                counterView,
                                progressLayout
                            )
                        }
                    ) {
                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                        // For example, a count of 3 with additionCount = 1 becomes 4.
                        // notifyItemChanged then rebinds the row, and getTotalPrice gives the new
                        // total.
                        cartProductModel.pivot.count += additionCount
                        notifyItemChanged(data.indexOfFirst { it.id == cartProductModel.id })
                        progressLayout.gone()
                    }

                    // on server error, offer to retry the update with force enabled
                    override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                        // The counter goes back to its previous value because the server rejected
                        // the change.
                        counterView.revertLastValue()
                        progressLayout.gone()
                        // Pressing continue sends the same change again with force = true, and the
                        // server's message is shown as the reason.
                        sweetAlertDialog.showError(
                            response.message,
                            cancelClickListener = {},
                            confirmText = context.getString(R.string.text_continue),
                            cancelText = context.getString(R.string.text_cancel),
                            confirmClickListener = {
                                updateCart(
                                    cartProductModel,
                                    additionCount,
                                    true,
                                    counterView,
                                    progressLayout
                                )
                            }
                        )
                    }

                    override fun onNetworkError(
                        t: Throwable,
                        call: Call<DefaultServerResponseModelWithoutEntity>
                    ) {
                        // The counter and the overlay are reset before the base listener reports
                        // the network failure.
                        counterView.revertLastValue()
                        progressLayout.gone()
                        super.onNetworkError(t, call)
                    }
                }
            )
        }

    }

    /**
     * The position must be a valid index. The list and the RecyclerView are updated together so
     * that their positions match.
     */
    internal fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeAllItems() {
        val size = data.size
        // An empty list sends no notification. A non-empty list is cleared with a single range
        // removal, for example (0, 5) for five items.
        if (size > 0) {
            data.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * Only the first item whose id matches is replaced, and only that row is refreshed. If no id
     * matches, nothing changes.
     */
    fun changeItem(updatedModel: CartProductModel) {
        val size = data.size
        for (index in 0 until size) {
            if (data[index].id == updatedModel.id) {
                data[index] = updatedModel
                notifyItemChanged(index)
                break
            }
        }
    }

}
