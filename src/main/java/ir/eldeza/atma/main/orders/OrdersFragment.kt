/*
 * Shows one user's orders in a paged list and keeps them current when another screen reports a
 * changed order. newInstance puts the user id in the arguments, and onCreate reads it back and
 * registers a result listener on activityFragmentManager. onViewCreated builds the adapter, wires
 * the views, configures PaginationHelper for the user-orders request and asks for the first page.
 * Each page that arrives is appended to the adapter. A changed order arrives as JSON and replaces
 * the loaded entry with the same id.
 */
package ir.eldeza.atma.main.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentOrdersBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.addAllToList
import ir.eldeza.atma.utils.recyclerview.changeInList
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.responses.OrdersResponseModel
import ir.eldeza.atma.utils.showLoading

private const val ARG_USER_ID = "user_id"
/**
 * Another screen sends a result under this key, with the order serialized as a JSON string under
 * the key below.
 */
const val FRAGMENT_RESULT__ORDERS__ORDER_CHANGED = "fragment_result__orders__order_changed"
const val FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL = "fragment_result_key__orders__changed_order_model"

class OrdersFragment : TaggedFragment() {

    // binding stuff
    private var _binding: FragmentOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!


    // arguments
    private var userId = UserModel.USER_NO_ID


    // adapter
    lateinit var adapter: OrdersAdapter


    // pagination
    private lateinit var paginationHelper: PaginationHelper<OrderModel, Unit, OrdersResponseModel>

    companion object {
        @JvmStatic
        fun newInstance(userId: Int): OrdersFragment {
            return OrdersFragment().apply {
                arguments = Bundle().apply {
                    // The check runs inside apply, so USER_NO_ID throws before any fragment is
                    // returned.
                    if (userId == UserModel.USER_NO_ID) throw IllegalStateException("Can't use this fragment like this!")
                    putInt(ARG_USER_ID, userId)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get arguments
        arguments?.let {
            // If arguments is null this block is skipped and userId stays USER_NO_ID.
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            if (userId == UserModel.USER_NO_ID)
                throw IllegalStateException("Can't use this fragment like this!")
        }


        // Clearing first drops any result stored while no listener was active, so a stale changed
        // order is not delivered to this new listener.
        activityFragmentManager.clearFragmentResult(FRAGMENT_RESULT__ORDERS__ORDER_CHANGED)

        // Bound to this fragment's lifecycle, so results are delivered only while it is at least
        // started.
        activityFragmentManager.setFragmentResultListener(FRAGMENT_RESULT__ORDERS__ORDER_CHANGED, this) { key, bundle ->
            val orderString: String =
                bundle.getString(FRAGMENT_RESULT_KEY__ORDERS__CHANGED_ORDER_MODEL)!!
            // The !! throws if the JSON key is missing, and the string must parse as an
            // OrderModel.
            val model: OrderModel =
                Gson().fromJson(
                    orderString,
                    OrderModel::class.java
                )

            changeOrder(model)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A new, empty adapter is built on every view creation, so returning from the back stack
        // reloads from the first page.
        adapter = OrdersAdapter(activityFragmentManager, false)

        initViews()
        initPagination()
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // region methods

    private fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                MainFragment.getDrawerLayout().open()
            }

            rvOrders.adapter = adapter
        }
    }

    private fun initPagination() {
        paginationHelper = PaginationHelper(
            RequestUrls.GET_USER_ORDERS,
            object : FragmentPaginationInterface<OrdersResponseModel>(this@OrdersFragment) {
                // Returning null adds no extra request parameters; the loading dialog appears only
                // when currentPageNumber is 0.
                override fun onDataNeeded(
                    currentPageNumber: Int,
                    nextPageNumber: Int
                ): Map<String, Any?>? {
                    // show loading
                    if (currentPageNumber == 0)
                        this@OrdersFragment.sweetAlert?.showLoading()

                    return null
                }

                override fun onDataReceived(
                    body: OrdersResponseModel,
                    currentPageNumber: Int
                ) {
                    // hide loading
                    this@OrdersFragment.sweetAlert?.dismiss()

                    // The response can arrive after onDestroyView, so a null binding skips the UI
                    // update.
                    _binding?.let {
                        val list: List<OrderModel> =
                            body.pagedData.data ?: listOf()

                        adapter.addAllToList(list)

                        // show or hide empty list views
                        it.tvEmptyList.visibility =
                            if (list.isEmpty() && currentPageNumber == 1) View.VISIBLE
                            else View.GONE
                        // Only an empty page 1 shows tvEmptyList and hides rvOrders; an empty page
                        // 3 leaves the list visible.
                        it.rvOrders.visibility =
                            if (it.tvEmptyList.visibility == View.VISIBLE) View.GONE
                            else View.VISIBLE
                    }
                }

                override fun getTypeTokenForResponseBodyConversion(): TypeToken<OrdersResponseModel> {
                    // The anonymous subclass keeps the generic type for Gson when it converts the
                    // body.
                    return object : TypeToken<OrdersResponseModel>() {}
                }
            }
        )

        // Must run after paginationHelper is assigned and before nextPage is called in
        // onViewCreated.
        paginationHelper.setup(binding.rvOrders)
    }


    private fun changeOrder(model: OrderModel) {
        // Orders are matched by id; a changed order that is not among the loaded pages is ignored.
        val index = adapter.currentList.indexOfFirst { it.id == model.id }

        // replace the changed order in the list
        if (index != -1) adapter.changeInList(index, model)
    }

    // endregion

}
