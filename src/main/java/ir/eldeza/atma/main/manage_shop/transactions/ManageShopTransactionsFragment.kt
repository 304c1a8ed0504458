/*
 * Shows a shop's transaction history in a paged list, with the shop's wallet balance shown above
 * it. The shop and user ids arrive as fragment arguments and are checked in onCreate. Once the
 * view exists, the adapter is created, attached to the RecyclerView and handed to a
 * PaginationHelper built on the shop's transactions URL, and the first page is requested. Each
 * page response either replaces or extends the adapter's list, toggles the empty-state text and
 * recolours the balance.
 */
package ir.eldeza.atma.main.manage_shop.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageShopTransactionsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.wallet.TransactionModel
import ir.eldeza.atma.main.wallet.TransactionsAdapter
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.responses.TransactionEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.TransactionsResponseModel

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_SHOP_ID = "shop_id"
private const val ARG_USER_ID = "user_id"

class ManageShopTransactionsFragment : TaggedFragment() {
    private var _binding: FragmentManageShopTransactionsBinding? = null
    /**
     * Non-null view of _binding that throws if read outside onCreateView to onDestroyView, so
     * asynchronous callbacks must use _binding instead.
     */
    private val binding get() = _binding!!
    private var userId = UserModel.USER_NO_ID
    private var shopId = ShopModel.SHOP_NO_ID
    lateinit var adapter: TransactionsAdapter

    private lateinit var paginationHelper: PaginationHelper<TransactionModel, TransactionEntityResponseModel, TransactionsResponseModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        // Both ids must have been supplied through newInstance; a missing argument keeps its NO_ID
        // default and fails here before any view is built.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentManageShopTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before initViews attaches it and before any page response calls
        // submitList on it.
        adapter = TransactionsAdapter(activityFragmentManager)
        initViews()
        initPagination()
        // The helper is fully built and set up on the RecyclerView at this point, so the first
        // request can start.
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.rvTransactions.adapter = adapter
    }

    private fun initPagination() {
        paginationHelper = PaginationHelper(
            RequestUrls.GET_SHOP_TRANSACTIONS.replace("{shopId}", shopId.toString()),
            object : FragmentPaginationInterface<TransactionsResponseModel>(this) {
                override fun onDataNeeded(
                    currentPageNumber: Int,
                    nextPageNumber: Int
                ): Map<String, Any>? {
                    // The loading dialog is only opened for the first request; onDataReceived
                    // dismisses it on every response.
                    if (currentPageNumber == 0) sweetAlert?.showLoading()
                    return null
                }

                override fun onDataReceived(body: TransactionsResponseModel, currentPageNumber: Int) {
                    sweetAlert?.dismiss()
                    // The view may already be destroyed when the response arrives
                    _binding?.let { binding ->
                        val transactions = body.pagedData.data ?: listOf()
                        // Page 1 replaces the whole list, and later pages append to a mutable copy
                        // of the current list, e.g. 10 rows plus a second page of 10 submits 20
                        // rows.
                        adapter.submitList(
                            if (currentPageNumber == 1)
                                transactions
                            else
                                adapter.currentListAsMutable
                                    .also { list -> list.addAll(transactions) }
                        )

                        // The empty message appears only when the first page has no rows; an empty
                        // later page keeps the existing rows visible.
                        binding.tvEmptyList.visibility =
                            if (transactions.isEmpty() && currentPageNumber == 1) VISIBLE else GONE
                        // The list is shown exactly when the empty message is hidden, so only one
                        // of the two is visible.
                        binding.rvTransactions.visibility =
                            if (binding.tvEmptyList.visibility == VISIBLE) GONE else VISIBLE

                        val wallet = body.entity.wallet
                        binding.tvCash.text = wallet.formatAsPrice()
                        // The colour follows the sign of the balance: 0 is gray, 1500 is green and
                        // -200 is red.
                        binding.tvCash.setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources,
                                when {
                                    wallet == 0 -> R.color.gray
                                    wallet > 0 -> R.color.green
                                    else -> R.color.red
                                }, null
                            )
                        )
                    }
                }

                override fun getTypeTokenForResponseBodyConversion(): TypeToken<TransactionsResponseModel> {
                    // The anonymous subclass keeps the generic type available at runtime so that
                    // Gson can build a TransactionsResponseModel from the response body.
                    return object : TypeToken<TransactionsResponseModel>() {}
                }

            }
        ).also {
            // The helper is given the same RecyclerView that initViews already connected to the
            // adapter.
            it.setup(binding.rvTransactions)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int) =
            ManageShopTransactionsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }
}
