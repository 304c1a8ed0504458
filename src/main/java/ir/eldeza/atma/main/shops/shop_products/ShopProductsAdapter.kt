/*
 * Shows a shop's products in a list where each row either adds the product to the cart or switches
 * the product on or off, depending on whether the viewer is the shop. The adapter inflates row
 * bindings and passes each item, the fragment manager and the stored user id to ViewHolder.bind,
 * which fills the row and attaches click listeners. A button click opens a loading dialog and
 * hands it to a network call whose listener reuses the same dialog for the success or error state.
 * After a successful toggle, the returned product replaces the old item in the list, and
 * DiffCallback decides which rows redraw.
 */
package ir.eldeza.atma.main.shops.shop_products

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowShopProductBinding
import ir.eldeza.atma.main.manage_shop.products.AddAndEditProductFragment
import ir.eldeza.atma.main.shops.product_details.ProductDetailsFragment
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.recyclerview.AsyncListAdapter
import ir.eldeza.atma.utils.recyclerview.changeInList
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.EnableDisableProductResponseModel
import ir.eldeza.atma.utils.retrofit.services.CartRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

class ShopProductsAdapter(
    private val fragmentManager: FragmentManager,
    private val clientIsShop: Boolean
) : AsyncListAdapter<ProductModel, ShopProductsAdapter.ViewHolder>(ShopProductsAdapter.DiffCallback()) {

    /**
     * The user id is read once, when the adapter is created, so a later change to the stored id is
     * not seen here. It is kept as a string and turned back into an Int with toInt when the editor
     * is opened.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowShopProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), fragmentManager, currentUserId)
    }

    inner class ViewHolder(var viewBinding: RowShopProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Binds a row view that has already been inflated, instead of inflating a new one.
         */
        constructor(view: View) : this(RowShopProductBinding.bind(view))

        /**
         * Read from the row's root view on each access, so it always matches the view this holder
         * currently owns.
         */
        private val context: Context get() = viewBinding.root.context

        fun bind(model: ProductModel, fragmentManager: FragmentManager, currentUserId: String) {
            viewBinding.imgPicture.loadImage(
                image = model.image,
                placeHolderImage = R.drawable.img_loading_icon_product,
                onErrorImage = R.drawable.img_loading_icon_product
            )
            viewBinding.tvName.text = model.name
            viewBinding.tvPrice.text = model.price.formatAsPrice()
            // Only one card is ever visible. Customers see the add-to-cart card, and the shop sees
            // the enable/disable card, which is shown exactly when the add-to-cart card is hidden.
            viewBinding.crdAddToCart.isVisible = !clientIsShop
            viewBinding.crdEnableDisable.isVisible = !viewBinding.crdAddToCart.isVisible
            // An active product gets a red card with a close icon, and an inactive one gets a
            // green card with a refresh icon.
            viewBinding.crdEnableDisable.setCardBackgroundColor(
                context.getColor(
                    if (model.isActive()) R.color.red else R.color.green
                )
            )
            viewBinding.imgEnableDisableProduct.loadIcon(
                if (model.isActive()) R.drawable.ic_baseline_close_24
                else R.drawable.ic_baseline_refresh_24
            )
            // clientIsShop is fixed for the whole adapter, so a reused holder only ever gets a
            // listener on the card that is visible.
            if (clientIsShop) {
                viewBinding.crdEnableDisable.setOnClickListener {
                    val loading = SweetAlertDialog(it.context)
                    loading.showLoading()
                    enableDisableProduct(model.shopId, model.id, loading)
                }
            } else viewBinding.crdAddToCart.setOnClickListener {
                val loading = SweetAlertDialog(it.context)
                loading.showLoading()
                addToCart(model.id, false, loading)
            }
            // A tap on the row opens the product editor for the shop, or the details screen
            // otherwise, and adds it to the back stack. In the details branch clientIsShop is
            // always false.
            viewBinding.root.setOnClickListener {
                Navigation.showFragment(
                    fragmentManager,
                    fragmentToShow = if (clientIsShop)
                        AddAndEditProductFragment.newInstance(
                            userId = currentUserId.toInt(),
                            shopId = model.shopId,
                            productId = model.id
                        )
                    else
                        ProductDetailsFragment.newInstance(
                            productId = model.id,
                            clientIsShop = clientIsShop
                        ),
                    addToBackTrace = true
                )
            }
        }

        /**
         * The first call sends force as false. On a server error the dialog shows the server's
         * message with continue and cancel buttons. Continue sends the same product again with
         * force set to true, in the same dialog, and cancel does nothing more.
         */
        fun addToCart(productId: Int, force: Boolean, sweetAlert: SweetAlertDialog) {
            CartRetrofitService.addToCart(
                productId, force,
                object :
                    SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert) {
                    override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                        sweetAlert.showSuccess(body.message)
                    }

                    override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                        sweetAlert.showError(
                            title = response.message,
                            confirmClickListener = { addToCart(productId, true, sweetAlert) },
                            confirmText = context.getString(R.string.text_continue),
                            cancelClickListener = { },
                            cancelText = context.getString(R.string.text_cancel)
                        )
                    }
                }
            )
        }

        /**
         * Retry through repeatingLambdaOnError re-sends the identical request with the same dialog.
         */
        fun enableDisableProduct(shopId: Int, productId: Int, sweetAlert: SweetAlertDialog) {
            ManageShopRetrofitService.Products.enableDisable(shopId, productId,
                object :
                    SweetAlertRepeatingRequestListener<EnableDisableProductResponseModel>(
                        sweetAlert,
                        repeatingLambdaOnError = { enableDisableProduct(shopId, productId, sweetAlert) }) {
                    override fun onResponse(body: EnableDisableProductResponseModel) {
                        // The product's row is found by its id when the response arrives, since
                        // this holder may show another row by then. Replacing the item rebinds the
                        // row, so its colour and icon follow the returned active state.
                        this@ShopProductsAdapter.changeInList(currentList.indexOfFirst { it.id == productId }, body.entity.product)
                        sweetAlert.showSuccess(title = body.message)
                    }
                })
        }
    }

    /**
     * Rows are matched by product id. A matched row is redrawn only when ProductModel's equals
     * reports a change, for example after a toggle returns a product whose active state differs.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ProductModel>() {
        override fun areItemsTheSame(oldItem: ProductModel, newItem: ProductModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductModel, newItem: ProductModel): Boolean {
            return oldItem == newItem
        }
    }
}
