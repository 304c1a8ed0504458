/*
 * Shows a fixed list of cart products as invoice rows in a RecyclerView. Each row gets its own
 * view binding and is filled with the product image, name, unit price, count and total price.
 * Tapping a row opens the product details screen through the supplied FragmentManager. The list is
 * never changed here, and the item count is always its size. clientIsShop is not used for display;
 * it is only forwarded to the details fragment.
 */
package ir.eldeza.atma.main.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowInvoiceProductBinding
import ir.eldeza.atma.main.shops.product_details.ProductDetailsFragment
import ir.eldeza.atma.main.shops.shop_products.CartProductModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.loadImage

class OrderProductsAdapter(
    private val data: List<CartProductModel>,
    private val fragmentManager: FragmentManager,
    private val clientIsShop: Boolean
) : RecyclerView.Adapter<OrderProductsAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a later change to the stored user id is not seen by
     * this instance.
     */
    private val currentUserId = PreferencesManager.userId.toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the returned row view to the parent
        // itself.
        return ViewHolder(
            RowInvoiceProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(data[position], fragmentManager, currentUserId)

    override fun getItemCount(): Int = data.size

    /**
     * Declared inner so the click handler can read clientIsShop from the enclosing adapter.
     */
    inner class ViewHolder(var viewBinding: RowInvoiceProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        constructor(view: View) : this(RowInvoiceProductBinding.bind(view))

        fun bind(
            model: CartProductModel,
            fragmentManager: FragmentManager,
            currentUserId: String
        ) {
            viewBinding.run {
                val context = root.context
                // The same drawable is used both while the image loads and when loading fails.
                imgPicture.loadImage(
                    model.image,
                    onErrorImage = R.drawable.img_loading_icon_product,
                    placeHolderImage = R.drawable.img_loading_icon_product
                )

                tvName.setText(model.name)
                tvUnitPrice.setText(context.getString(R.string.text_unit_price, model.price.formatAsPrice()))
                // The quantity comes from model.pivot.count, and the total comes from
                // model.getTotalPrice(); both are placed into localized format strings.
                tvCount.setText(context.getString(R.string.text_count_number, model.pivot.count))
                tvTotalPrice.setText(
                    context.getString(R.string.text_total_price, model.getTotalPrice().formatAsPrice())
                )

                // Setting the listener on every bind replaces the previous one, so a recycled row
                // opens the product it currently shows.
                root.setOnClickListener {
                    Navigation.showFragment(
                        fragmentManager, ProductDetailsFragment.newInstance(model.id, clientIsShop),
                        addToBackTrace = true
                    )
                }
            }
        }
    }
}
