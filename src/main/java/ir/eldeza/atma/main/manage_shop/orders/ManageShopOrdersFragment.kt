/*
 * Shows one shop's orders as a paged list loaded from the server through PaginationHelper, and
 * replaces a row in place when a changed order is posted as a fragment result. onCreate reads the
 * user and shop ids from the arguments built by newInstance and registers the changed-order
 * listener. onViewCreated then builds the adapter, sets up pagination on the RecyclerView, wires
 * the views and requests the first page. Page 1 replaces the list while later pages append to it,
 * and the refresh button is disabled while a page loads and enabled again on success or on either
 * kind of error.
 */
package ir.eldeza.atma.main.manage_shop.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageShopOrdersBinding
import ir.eldeza.atma.main.orders.FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL
import ir.eldeza.atma.main.orders.FRAGMENT_RESULT__ORDERS__ORDER_CHANGED
import ir.eldeza.atma.main.orders.OrderModel
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.disable
import ir.eldeza.atma.utils.enable
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.changeInList
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopOrdersEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopOrdersResponseModel
import ir.eldeza.atma.utils.showLoading

private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"

class ManageShopOrdersFragment : TaggedFragment() {
    /**
     * Both ids start at their no-id values, so onCreate can tell that an argument was never
     * supplied.
     */
    private var userId: Int = UserModel.USER_NO_ID
    private var shopId: Int = ShopModel.SHOP_NO_ID
    private lateinit var paginationHelper: PaginationHelper<OrderModel, GetShopOrdersEntityResponseModel, GetShopOrdersResponseModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        // The fragment cannot build its request path without a shop id, so a missing id from
        // either argument fails at once rather than loading a wrong list.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
        // The listener is tied to this fragment's lifecycle but registered on the activity's
        // manager, so results posted there from other screens reach it; a bundle without the order
        // JSON makes checkNotNull throw.
        activityFragmentManager.setFragmentResultListener(
            FRAGMENT_RESULT__ORDERS__ORDER_CHANGED,
            this
        ) { _, bundle ->
            val changedOrderJson = checkNotNull(
                bundle.getString(FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL)
            )

            val changedOrder: OrderModel = Gson().fromJson(
                changedOrderJson,
                OrderModel::class.java
            )

            changeOrder(changedOrder)
        }
    }

    private var _binding: FragmentManageShopOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why async callbacks below use _binding instead.
     */
    private val binding get() = checkNotNull(_binding)

    internal lateinit var adapter: ManageShopOrdersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageShopOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before initViews attaches it and before the first page's data is
        // submitted to it.
        adapter = ManageShopOrdersAdapter(activityFragmentManager, true, checkNotNull(sweetAlert))
        initPagination()
        initViews()
        // Requested only after setup(binding.rvOrders), so the helper already knows the list it
        // drives.
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.rvOrders.adapter = adapter
        // Keep the last items scrollable above the refresh button
        binding.fabRefreshList.doOnLayout {
            binding.rvOrders.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    binding.fabRefreshList.height + 2 * resources.getDimensionPixelSize(R.dimen.margin_fab)
                )
            }
        }

        binding.fabRefreshList.setOnClickListener {
            // The loader is shown here because onDataNeeded only shows it when the current page is
            // 0, which is not the case on a refresh.
            sweetAlert?.showLoading()
            paginationHelper.getPage(1)
        }
    }

    private fun initPagination() {
        paginationHelper =
            PaginationHelper(
                path = RequestUrls.GET_SHOP_ORDERS.replace("{shopId}", "$shopId"),
                listener = object :
                    FragmentPaginationInterface<GetShopOrdersResponseModel>(this@ManageShopOrdersFragment) {
                    override fun getTypeTokenForResponseBodyConversion():
                            TypeToken<GetShopOrdersResponseModel> {
                        // An anonymous subclass keeps the generic type so Gson can rebuild the
                        // response class.
                        return object : TypeToken<GetShopOrdersResponseModel>() {}
                    }

                    override fun onDataNeeded(
                        currentPageNumber: Int,
                        nextPageNumber: Int
                    ): Map<String, Any>? {
                        if (currentPageNumber == 0)
                            sweetAlert?.showLoading()

                        // Disabling the button stops a second refresh from starting while a page
                        // is still in flight.
                        _binding?.fabRefreshList
                            ?.disable()
                        return null
                    }

                    override fun onDataReceived(
                        body: GetShopOrdersResponseModel,
                        currentPageNumber: Int
                    ) {
                        sweetAlert?.dismiss()
                        _binding?.apply {
                            // A null data list is treated as empty, so the first page still gets
                            // the empty-state message.
                            val newList = body.pagedData.data ?: listOf()
                            adapter.submitList(
                                if (currentPageNumber == 1)
                                    newList
                                else adapter.currentListAsMutable.apply { addAll(newList) }
                            )
                            // The empty message appears only when page 1 is empty; an empty later
                            // page leaves the rows already shown.
                            tvEmptyList.visibility =
                                if (newList.isEmpty() && currentPageNumber == 1)
                                    View.VISIBLE
                                else View.GONE
                            // Derived from the message's visibility just set, so the list and the
                            // message are never shown together.
                            rvOrders.visibility =
                                if (tvEmptyList.isVisible)
                                    View.GONE else View.VISIBLE
                            fabRefreshList.enable()
                        }
                    }

                    override fun onServerError(
                        response: DefaultServerResponseModelWithoutEntity,
                        pageNumber: Int
                    ) {
                        super.onServerError(response, pageNumber)
                        // Re-enabled so the user can retry; the null-safe access covers a response
                        // arriving after the view was destroyed.
                        _binding?.fabRefreshList?.enable()
                    }

                    override fun onNetworkError(error: Throwable, pageNumber: Int) {
                        super.onNetworkError(error, pageNumber)
                        _binding?.fabRefreshList?.enable()
                    }
                }
            ).apply { setup(binding.rvOrders) }
    }

    private fun changeOrder(changedOrder: OrderModel) {
        // Rows are matched by id, so the edited copy takes the place of the shown one. An order
        // that is not in the loaded pages (index -1) is left alone.
        val index = adapter.currentList.indexOfFirst {
            it.id == changedOrder.id
        }
        if (index != -1) adapter.changeInList(index, changedOrder)
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int): ManageShopOrdersFragment {
            val fragment = ManageShopOrdersFragment()
            val args = Bundle().apply {
                putInt(ARG_USER_ID, userId)
                putInt(ARG_SHOP_ID, shopId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
