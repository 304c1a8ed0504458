/*
 * Shows one product's details fetched from the server and lets a non-shop client choose how many
 * to keep in the cart. onCreate reads the product id and client role from the arguments. initViews
 * hides the cart controls for shop clients, and then getProductDetails loads the product. The
 * response fills the views and records the basket count in currentCountInBasket, which the add
 * button reads so that it sends only the difference to updateCart. A successful update refreshes
 * that count and publishes the changed cart item as a fragment result, while a server error offers
 * to resend the same change with force set.
 */
package ir.eldeza.atma.main.shops.product_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.PagerSnapHelper
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentProductDetailsBinding
import ir.eldeza.atma.main.cart.FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL
import ir.eldeza.atma.main.cart.FRAGMENT_RESULT__CART__ITEM_CHANGED
import ir.eldeza.atma.main.shops.shop_products.ProductModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.custom_view.CounterView
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.toJson
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.ProductDetailsResponseModel
import ir.eldeza.atma.utils.retrofit.services.CartRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ShopRetrofitService

private const val ARG_PRODUCT_ID = "product_id"
private const val ARG_CLIENT_IS_SHOP = "arg_client_is_shop"

class ProductDetailsFragment : TaggedFragment() {

    companion object {
        @JvmStatic
        fun newInstance(productId: Int, clientIsShop: Boolean) =
            ProductDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PRODUCT_ID, productId)
                    putBoolean(ARG_CLIENT_IS_SHOP, clientIsShop)
                }
            }
    }

    internal var _binding: FragmentProductDetailsBinding? = null
    private val binding get() = _binding!!

    private var productId: Int = ProductModel.PRODUCT_NO_ID
    private var clientIsShop: Boolean = false
    /**
     * Quantity of this product already in the cart, according to the server. It is set from the
     * details response and after each successful update, and read on every add-button click.
     */
    internal var currentCountInBasket = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productId = it.getInt(ARG_PRODUCT_ID, ProductModel.PRODUCT_NO_ID)
            clientIsShop = it.getBoolean(ARG_CLIENT_IS_SHOP, false)
        }
        // Also runs when arguments are missing, since productId then keeps its PRODUCT_NO_ID
        // default.
        if (productId == ProductModel.PRODUCT_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up before the request starts, so the cart controls are already hidden for
        // a shop client when the response arrives.
        initViews()
        getProductDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            consAddToCart.isVisible = !clientIsShop
            shadow.isGone = clientIsShop
        }
    }

    private fun getProductDetails() {
        sweetAlert?.showLoading()
        ShopRetrofitService.getProductDetails(productId,
            object : FragmentRequestListener<ProductDetailsResponseModel>(this) {

                override fun onResponse(body: ProductDetailsResponseModel) {
                    sweetAlert?.dismiss()
                    // A null binding means the view was destroyed while the request was in flight.
                    // The response is then dropped, after the loading dialog has been dismissed.
                    _binding?.run {
                        val product = body.entity.product
                        currentCountInBasket = body.entity.countInBasket

                        tvMainToolbarTitle.text = getString(R.string.fragment_product_details__title, product.name)

                        rvImages.adapter = ProductImagesAdapter(
                            data = body.entity.images.orEmpty().map { it.url },
                            fragmentManager = activityFragmentManager
                        )
                        // Makes each swipe stop on one whole image, so the indicator attached next
                        // moves by whole pages.
                        PagerSnapHelper().attachToRecyclerView(rvImages)
                        rvImagesIndicator.setRecyclerView(rvImages)

                        tvName.text = product.name

                        tvDescription.text = product.description

                        tvPrice.text = product.price.formatAsPrice()

                        counter.apply {
                            setMin(1)
                            setMax(CounterView.NO_MAXIMUM)
                            setOnValueChangedListener { }
                            // A product not yet in the cart starts at the minimum of 1. Otherwise
                            // the counter shows the current basket count.
                            setValue(if (currentCountInBasket == 0) getMin() else currentCountInBasket)
                        }

                        btnAddToCart.setOnClickListener {
                            // Sends the difference from what is already in the cart. For example,
                            // a basket of 2 with the counter at 5 sends +3, and a basket of 3 with
                            // the counter at 1 sends -2. currentCountInBasket is read at click
                            // time, so a later click builds on the count left by the last
                            // successful update.
                            updateCart(product, currentCountInBasket, counter.getValue() - currentCountInBasket, false)
                        }
                    }
                }

            })
    }

    internal fun updateCart(productModel: ProductModel, countInBasket: Int,
                            additionCount: Int, force: Boolean) {
        sweetAlert?.showLoading()
        CartRetrofitService.updateCart(
            productId = productModel.id,
            additionCount = additionCount,
            force = force,
            object : FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(this) {

                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.showSuccess(body.message)

                    // Recomputed from the arguments rather than taken from the server reply. For
                    // example, 2 in the basket plus 3 gives 5, and that value is also the count
                    // placed in the published cart item.
                    currentCountInBasket = countInBasket + additionCount
                    setFragmentResult(FRAGMENT_RESULT__CART__ITEM_CHANGED, bundleOf(
                        FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL to productModel.toCartProductModel(
                            currentCountInBasket
                        ).toJson(),
                    ))
                }

                // Confirming resends the same countInBasket and additionCount with force set to
                // true. Cancelling leaves both the cart request and currentCountInBasket
                // unchanged.
                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                    sweetAlert?.showError(response.message,
                        confirmText = context.getString(R.string.text_continue),
                        cancelText = context.getString(R.string.text_cancel),
                        cancelClickListener = { },
                        confirmClickListener = { _ ->
                            updateCart(productModel, countInBasket, additionCount, true)
                        })
                }

            })
    }
}
