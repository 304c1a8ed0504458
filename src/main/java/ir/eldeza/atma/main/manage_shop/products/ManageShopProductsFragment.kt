/*
 * Shows a paged, manageable list of one shop's products, fetched from the
 * shop-details-and-products endpoint with the shop id put into the path. onCreate reads the ids
 * from the arguments, rejects missing ones, and registers a listener on the activity's fragment
 * manager that reloads page 1 whenever a product changes elsewhere. onViewCreated creates the
 * adapter, builds the pagination helper on the inflated RecyclerView, wires the views and only
 * then requests the first page. Page 1 replaces the list and later pages are appended. An
 * empty-list label takes the RecyclerView's place when the first page is empty.
 */
package ir.eldeza.atma.main.manage_shop.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageShopProductsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.shop_products.ProductModel
import ir.eldeza.atma.main.shops.shop_products.ShopProductsAdapter
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.toast

private const val ARG_SHOP_ID = "shop_id"
private const val ARG_USER_ID = "user_id"

const val FRAGMENT_RESULT__MANAGE_SHOP_PRODUCTS__PRODUCT_CHANGED = "fragment_result__manage_shop_products__product_changed"

class ManageShopProductsFragment : TaggedFragment() {

    private var _binding: FragmentManageShopProductsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so asynchronous callbacks check
     * _binding instead of using this getter.
     */
    private val binding: FragmentManageShopProductsBinding get() = _binding!!
    /**
     * Assigned in initPagination during onViewCreated, so it does not exist before the view is
     * created.
     */
    private lateinit var paginationHelper: PaginationHelper<ProductModel, ShopsDetailsAndProductsEntityResponseModel, ShopsDetailsAndProductsResponseModel>
    lateinit var adapter: ShopProductsAdapter

    /**
     * Both ids start as sentinels, so an argument Bundle that lacks a key leaves the sentinel in
     * place and fails the check in onCreate.
     */
    private var userId: Int = UserModel.USER_NO_ID
    private var shopId: Int = ShopModel.SHOP_NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        // Either id missing is fatal, so the fragment must be created through newInstance.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID) throw IllegalStateException("Can't use this fragment like this!")

        // Reload the first page whenever a product has been changed elsewhere
        activityFragmentManager.clearFragmentResult(FRAGMENT_RESULT__MANAGE_SHOP_PRODUCTS__PRODUCT_CHANGED)
        // Passing this as the lifecycle owner ties the listener to this fragment, and it is
        // removed when the fragment is destroyed.
        activityFragmentManager.setFragmentResultListener(
            FRAGMENT_RESULT__MANAGE_SHOP_PRODUCTS__PRODUCT_CHANGED,
            this
        ) { _, _ ->
            try {
                sweetAlert?.showLoading()
                // Any exception here is caught and shown as a toast, including access to
                // paginationHelper before onViewCreated has assigned it.
                paginationHelper.getPage(1)
            } catch (e: Exception) {
                toast(R.string.text_cant_get_data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageShopProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ShopProductsAdapter(activityFragmentManager, true)
        // initPagination reads binding.rvProducts, so it can only run after onCreateView has
        // inflated the layout.
        initPagination()
        initViews()
        // Requested last, so the adapter and views are already in place when the first response
        // arrives.
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setOnMenuItemClickListener {
            // Only the add item is consumed and returns true; any other item returns false.
            if (it.itemId == R.id.menu_manage_shop_products_add) {
                Navigation.showFragment(
                    activityFragmentManager,
                    AddAndEditProductFragment.newInstance(userId, shopId),
                    addToBackTrace = true
                )
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        binding.rvProducts.adapter = adapter
    }

    private fun initPagination() {
        paginationHelper = PaginationHelper<ProductModel, ShopsDetailsAndProductsEntityResponseModel, ShopsDetailsAndProductsResponseModel>(
            path = RequestUrls.MANAGE_SHOP_GET_SHOP_DETAILS_AND_PRODUCTS.replace("{shopId}", shopId.toString()),
            listener = object :
                FragmentPaginationInterface<ShopsDetailsAndProductsResponseModel>(this) {
                override fun onDataNeeded(
                    currentPageNumber: Int,
                    nextPageNumber: Int
                ): Map<String, Any>? {
                    // Page 0 means nothing has loaded yet, so the loading dialog appears only for
                    // the first request. Returning null supplies no request map.
                    if (currentPageNumber == 0) {
                        sweetAlert?.showLoading()
                    }
                    return null
                }

                override fun onDataReceived(
                    body: ShopsDetailsAndProductsResponseModel,
                    currentPageNumber: Int
                ) {
                    sweetAlert?.dismiss()
                    // A response can arrive after the view is destroyed; in that case the list and
                    // views are left untouched.
                    if (_binding != null) {
                        // A null data list is treated as an empty page.
                        val productsList = body.pagedData.data ?: listOf()
                        // A reload of page 1 replaces all rows. A later page appends to the
                        // current rows, so 10 new products on top of 20 shown gives 30.
                        adapter.submitList(
                            if (currentPageNumber == 1) productsList
                            else adapter.currentListAsMutable.also { it.addAll(productsList) }
                        )
                        // An empty later page keeps the existing rows visible; only an empty first
                        // page shows the label.
                        binding.tvEmptyList.isVisible = productsList.isEmpty() && currentPageNumber == 1
                        binding.rvProducts.isVisible = binding.tvEmptyList.isGone
                    }
                }

                override fun getTypeTokenForResponseBodyConversion(): TypeToken<ShopsDetailsAndProductsResponseModel> {
                    return object : TypeToken<ShopsDetailsAndProductsResponseModel>() {}
                }
            }
        ).apply {
            // Attaches the helper to the RecyclerView, which requires the binding to exist.
            setup(binding.rvProducts)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int) =
            ManageShopProductsFragment().apply {
                // Stores both ids under the keys that onCreate reads back.
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }
}
