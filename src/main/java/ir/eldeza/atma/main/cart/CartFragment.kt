/*
 * Shows one user's cart from the server as a list and lets the user check it out or clear it from
 * the toolbar menu. The user id comes in through the arguments that newInstance builds, and
 * onCreate throws without it. Each fetch builds a new adapter. An observer on that adapter keeps
 * the menu items and the empty-list text in step as rows are removed. A product changed on another
 * screen arrives as a JSON fragment result on the activity's fragment manager and is handed to
 * that adapter. Each of the three server calls first shows the loading dialog.
 */
package ir.eldeza.atma.main.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentCartBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.shops.shop_products.CartProductModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.CartResponseModel
import ir.eldeza.atma.utils.retrofit.responses.CreateOrderResponseModel
import ir.eldeza.atma.utils.retrofit.services.CartRetrofitService
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toArrayList

/**
 * Request key shared with the screen that changes a cart product; the listener in onCreate waits
 * for it.
 */
const val FRAGMENT_RESULT__CART__ITEM_CHANGED = "fragment_result__cart__item_changed"
/**
 * Bundle key whose value is a CartProductModel serialized to a JSON string.
 */
const val FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL = "fragment_result_key__cart__changed_product_model"
private const val ARG_USER_ID = "user_id"

class CartFragment : TaggedFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the getter below throws outside that span,
     * so callbacks that may arrive late use _binding?.let instead.
     */
    private var _binding: FragmentCartBinding? = null
    private val binding get() = _binding!!

    /**
     * Sentinel meaning "no user"; onCreate rejects the fragment if it is still this after reading
     * the arguments.
     */
    private var userId = UserModel.USER_NO_ID
    /**
     * Reassigned by every successful getCart, so it always points at the list currently shown.
     */
    lateinit var adapter: CartProductsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
        }
        if (userId == UserModel.USER_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")

        // Drops any stored result first, so a change posted before this fragment existed is not
        // delivered to it on registration.
        activityFragmentManager.clearFragmentResult(FRAGMENT_RESULT__CART__ITEM_CHANGED)
        activityFragmentManager.setFragmentResultListener(FRAGMENT_RESULT__CART__ITEM_CHANGED, this) { requestKey, bundle ->
            changeProduct(
                Gson().fromJson(
                    bundle.getString(FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL)!!,
                    CartProductModel::class.java
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // Runs on every view creation, so a view rebuilt from the back stack fetches the cart
        // again.
        getCart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() = with (binding) {
        toolbar.setNavigationOnClickListener { MainFragment.getDrawerLayout().open() }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Both actions ask for confirmation first; cancel does nothing, and only confirm
                // sends the request.
                R.id.menu_cart_checkout -> sweetAlert?.showWarning(R.string.fragment_cart__warning__checkout, cancelClickListener = {}, confirmClickListener = { checkoutCart() })
                R.id.menu_cart_clear -> sweetAlert?.showWarning(R.string.text_remove_all_from_cart_warning, cancelClickListener = {}, confirmClickListener = { clearCart() })
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    private fun getCart() {
        sweetAlert?.showLoading()
        // On error the listener is given getCart itself as the retry and, as the give-up action,
        // hiding the cart operations, which leaves the empty-list text showing.
        CartRetrofitService.getCart(object : FragmentRepeatingRequestListener<CartResponseModel>(
            this@CartFragment,
            repeatingLambdaOnError = { getCart() },
            dieLambdaOnError = { showHideCartOperations(false) }
        ) {
            override fun onResponse(body: CartResponseModel) {
                sweetAlert?.dismiss()
                // The response can come after the view is gone; the list is then not built.
                _binding?.let { binding ->
                    val products = body.entity.products ?: emptyList()
                    adapter = CartProductsAdapter(products.toArrayList(), activityFragmentManager)

                    binding.rvProducts.adapter = adapter
                    // Only removals are observed: when the last row goes, itemCount becomes 0 and
                    // the menu is hidden while the empty text appears.
                    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                            showHideCartOperations(adapter.itemCount != 0)
                        }
                    })
                    // Sets the starting state, since the observer only reacts to later removals.
                    showHideCartOperations(products.isNotEmpty())
                }
            }
        })
    }

    /**
     * true shows the checkout and clear items and the list and hides the empty text; false does
     * the reverse.
     */
    private fun showHideCartOperations(show: Boolean) {
        _binding?.let { binding ->
            binding.toolbar.menu.findItem(R.id.menu_cart_checkout).isVisible = show
            binding.toolbar.menu.findItem(R.id.menu_cart_clear).isVisible = show

            binding.tvEmptyList.visibility = if (show) View.GONE else View.VISIBLE
            binding.rvProducts.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun clearCart() {
        sweetAlert?.showLoading()
        CartRetrofitService.clearCart(object : FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(this@CartFragment) {
            override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                sweetAlert?.showSuccess(body.message)
                // Empties the list locally instead of fetching the cart again.
                adapter.removeAllItems()
            }
        })
    }

    private fun checkoutCart() {
        sweetAlert?.showLoading()
        CartRetrofitService.checkoutCart(object : FragmentRequestListener<CreateOrderResponseModel>(this@CartFragment) {
            override fun onResponse(body: CreateOrderResponseModel) {
                sweetAlert?.dismiss()
                adapter.removeAllItems()
                // After an order is created, its details screen opens, using the order id from the
                // response.
                Navigation.showFragment(activityFragmentManager, OrderDetailsFragment.newInstance(body.entity.orderId, false))
            }
        })
    }

    private fun changeProduct(model: CartProductModel) {
        // Before the first fetch has built the list there is nothing to change; that fetch brings
        // the change with it.
        if (this::adapter.isInitialized) adapter.changeItem(model)
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Int) = CartFragment().apply {
            arguments = Bundle().apply { putInt(ARG_USER_ID, userId) }
        }
    }
}
