/*
 * Shows a shop's checkout requests as a paged list and lets the user create a new request.
 * newInstance packs the user and shop ids into arguments, and onCreate reads and checks them.
 * onViewCreated builds the adapter, a PaginationHelper bound to the shop's checkouts URL and the
 * toolbar, then asks for the first page. Each response comes back through onDataReceived, which
 * feeds the adapter and switches between the list and the empty-list text. Creating a request from
 * the toolbar reloads page 1 so the new entry appears.
 */
package ir.eldeza.atma.main.manage_shop.checkouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.reflect.TypeToken

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageShopCheckoutsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopCheckoutsEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopCheckoutsResponseModel
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.ShopCheckoutModel

/**
 * Bundle keys shared by newInstance and onCreate, so both sides must use the same strings.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"

class ManageShopCheckoutsFragment : TaggedFragment() {

    /**
     * Both ids start at their no-id sentinels so onCreate can tell whether the arguments supplied
     * them.
     */
    private var userId: Int = UserModel.USER_NO_ID
    private var shopId: Int = ShopModel.SHOP_NO_ID

    /**
     * _binding is non-null only between onCreateView and onDestroyView, and binding throws outside
     * that window, so late callbacks read _binding instead.
     */
    private var _binding: FragmentManageShopCheckoutsBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: ShopCheckoutRequestsAdapter
    private lateinit var paginationHelper: PaginationHelper<ShopCheckoutModel, GetShopCheckoutsEntityResponseModel, GetShopCheckoutsResponseModel>

    companion object {
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int): ManageShopCheckoutsFragment {
            // Android recreates fragments together with their arguments Bundle, so ids stored here
            // survive recreation where constructor parameters would not.
            return ManageShopCheckoutsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }

        // A missing argument leaves its sentinel in place, and either sentinel aborts creation, so
        // the fragment never runs without both ids.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID) {
            throw IllegalStateException("Can't use this fragment like this!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageShopCheckoutsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before initPagination because onDataReceived writes to it, and
        // nextPage comes last, after setup has attached the helper to the RecyclerView.
        adapter = ShopCheckoutRequestsAdapter(activityFragmentManager)

        initPagination()
        initViews()

        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.apply {
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_shop_checkout_requests__create_request) {
                    // The sheet gets the shop id and 200_000 as its minimum withdrawal amount;
                    // once a request is created, page 1 is fetched again, and because page 1
                    // replaces the list, the refreshed data takes the old list's place.
                    CreateShopCheckoutRequestModalBottomSheet
                        .create(requireActivity(), shopId, activityFragmentManager)
                        .setMinimumWithdrawalAmount(200_000)
                        .setOnCheckoutRequestCreatedListener { paginationHelper.getPage(1) }
                        .show()
                    // Returning true marks the item as handled, and any other menu id falls
                    // through with false.
                    true
                } else {
                    false
                }
            }

            rvCheckoutRequests.adapter = adapter
        }
    }

    private fun initPagination() {
        // The {shopId} placeholder in the URL template is filled in here, so the helper always
        // queries this fragment's shop.
        paginationHelper = PaginationHelper<ShopCheckoutModel, GetShopCheckoutsEntityResponseModel, GetShopCheckoutsResponseModel>(
            RequestUrls.GET_SHOP_CHECKOUTS.replace("{shopId}", shopId.toString()),
            object : FragmentPaginationInterface<GetShopCheckoutsResponseModel>(this) {
                override fun onDataNeeded(
                    currentPageNumber: Int,
                    nextPageNumber: Int
                ): MutableMap<String, Any>? {
                    // The loading dialog is shown only when currentPageNumber is 0, so loading
                    // later pages does not show it.
                    if (currentPageNumber == 0) {
                        sweetAlert?.showLoading()
                    }

                    return null
                }

                override fun onDataReceived(
                    body: GetShopCheckoutsResponseModel,
                    currentPageNumber: Int
                ) {
                    // Dismissed on every response, pairing with the dialog shown for page 0.
                    sweetAlert?.dismiss()

                    // The response can arrive after onDestroyView has cleared _binding, and in
                    // that case the whole update is skipped.
                    _binding?.also { binding ->
                        val data = body.pagedData.data ?: emptyList()
                        // The first page replaces the list, later pages are appended
                        val list =
                            if (currentPageNumber == 1) data
                            else {
                                adapter.currentListAsMutable.apply {
                                    addAll(data)
                                }
                            }

                        adapter.submitList(list)

                        // The empty text appears only when page 1 is empty; an empty later page,
                        // for example page 3 returning no rows, keeps the already loaded list
                        // visible.
                        binding.tvEmptyList.visibility =
                            if (data.isEmpty() && currentPageNumber == 1) View.VISIBLE
                            else View.GONE

                        // The list is hidden exactly when the empty text is shown, so only one of
                        // the two is visible at a time.
                        binding.rvCheckoutRequests.visibility =
                            if (binding.tvEmptyList.visibility == View.VISIBLE) View.GONE
                            else View.VISIBLE
                    }
                }

                // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can
                // convert the response body.
                override fun getTypeTokenForResponseBodyConversion(): TypeToken<GetShopCheckoutsResponseModel> {
                    return object : TypeToken<GetShopCheckoutsResponseModel>() {}
                }
            })

        // setup needs binding, which is why initPagination runs inside onViewCreated and not in
        // onCreate.
        paginationHelper.setup(binding.rvCheckoutRequests)
    }
}
