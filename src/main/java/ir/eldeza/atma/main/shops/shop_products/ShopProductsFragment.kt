/*
 * Shows one shop's products to a customer and puts the shop's name in the toolbar, loading the
 * products page by page from the shop's endpoint. The fragment must be built through newInstance
 * with a shop id, because onCreate throws when none is given. initViews creates an adapter in
 * customer mode and a PaginationHelper whose callbacks show a loading dialog before each request.
 * When a response arrives, the callbacks replace the list on the first page and append to it on
 * later pages.
 */
package ir.eldeza.atma.main.shops.shop_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentShopProductsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.showLoading

private const val ARG_SHOP_ID = "shop_id"

class ShopProductsFragment : TaggedFragment() {
    /**
     * SHOP_NO_ID marks a missing argument, and onCreate rejects it.
     */
    private var shopId: Int = ShopModel.SHOP_NO_ID
    private var _binding: FragmentShopProductsBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Reading it outside that
     * window throws, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        if (shopId == ShopModel.SHOP_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShopProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Passing false gives rows the add-to-cart button, and tapping a row opens the product
        // details.
        val adapter = ShopProductsAdapter(activityFragmentManager, false)
        binding.rvProducts.adapter = adapter
        // The shop's name and products come from the backend, as on ShopProfileFragment.
        PaginationHelper<ProductModel, ShopsDetailsAndProductsEntityResponseModel, ShopsDetailsAndProductsResponseModel>(
            "shop/$shopId", object : FragmentPaginationInterface<ShopsDetailsAndProductsResponseModel>(this) {
                override fun getTypeTokenForResponseBodyConversion() =
                    object : TypeToken<ShopsDetailsAndProductsResponseModel>() {}

                // Shows the loading dialog before each page request. sweetAlert may be null, and
                // then nothing is shown.
                override fun onDataNeeded(currentPageNumber: Int, nextPageNumber: Int): Map<String, Any?>? {
                    sweetAlert?.showLoading()
                    return null
                }

                override fun onDataReceived(body: ShopsDetailsAndProductsResponseModel, currentPageNumber: Int) {
                    sweetAlert?.dismiss()
                    // The view may have been destroyed before the response arrives. In that case
                    // the update is skipped, instead of touching a released binding.
                    val binding = _binding ?: return
                    binding.tvMainToolbarTitle.text = getString(R.string.fragment_shop_products__title, body.entity.shop.name)
                    val data = body.pagedData.data ?: emptyList()
                    // Page 1 replaces the list, and later pages are appended to it. For example, a
                    // first page of 10 items shows 10 rows, and a second page of 10 brings it to
                    // 20. A page with null data adds nothing.
                    adapter.submitList(if (currentPageNumber == 1) data else adapter.currentListAsMutable.apply { addAll(data) })
                }
            }).apply { setup(binding.rvProducts) }.nextPage()
    }

    companion object {
        @JvmStatic
        fun newInstance(shopId: Int) =
            ShopProductsFragment().apply {
                // The shop id travels in the arguments bundle, which onCreate reads back.
                arguments = Bundle().apply {
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }
}
