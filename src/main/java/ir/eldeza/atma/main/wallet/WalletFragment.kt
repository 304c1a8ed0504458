/*
 * Shows one user's wallet balance and a paged list of their transactions. `newInstance` puts the
 * user id in the arguments, and `onCreate` refuses to run without it. `onCreate` also registers a
 * wallet-charged broadcast that reloads page 1. `onViewCreated` builds the adapter, wires the
 * views and creates a `PaginationHelper` for `GET_WALLET`, then requests the first page. Each
 * response either replaces the list (page 1) or appends to it, and refreshes the empty-state view
 * and the colour-coded balance. The binding is cleared in `onDestroyView`, so late callbacks check
 * `_binding` before touching views.
 */
package ir.eldeza.atma.main.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.gson.reflect.TypeToken

import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentWalletBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.broadcast.BroadcastHelper
import ir.eldeza.atma.utils.broadcast.BroadcastHelperInterfaceImpl
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.responses.TransactionEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.TransactionsResponseModel
import ir.eldeza.atma.utils.showLoading

/**
 * Bundle key under which `newInstance` stores the user id and `onCreate` reads it back.
 */
private const val ARG_USER_ID = "user_id"

class WalletFragment : TaggedFragment() {

    /**
     * Holds `USER_NO_ID` until `onCreate` reads the argument, and `onCreate` throws if it is still
     * that value.
     */
    private var userId: Int = UserModel.USER_NO_ID

    private var _binding: FragmentWalletBinding? = null
    /**
     * Non-null view accessor, valid only between `onCreateView` and `onDestroyView`; outside that
     * window `!!` throws.
     */
    private val binding get() = _binding!!

    private lateinit var paginationHelper: PaginationHelper<TransactionModel, TransactionEntityResponseModel, TransactionsResponseModel>

    /**
     * Latest balance from the server response; its sign picks the text colour.
     */
    private var cash: Int = 0

    private lateinit var adapter: TransactionsAdapter

    companion object {
        /**
         * Factory that supplies the required user id; a plain constructor call leaves it unset and
         * fails in `onCreate`.
         */
        @JvmStatic
        fun newInstance(userId: Int) =
            WalletFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
        }

        if (userId == UserModel.USER_NO_ID) throw IllegalStateException("Can't use this fragment like this!")

        // Reloading page 1 after a charge makes `onDataReceived` replace the whole list rather
        // than append to it.
        BroadcastHelper.with(BroadcastHelperInterfaceImpl.WalletCharged(requireContext()))
            .setup(this)
            .listen {
                // Reloading Data
                paginationHelper.getPage(1)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before `initViews` attaches it and before pagination delivers
        // data, and the helper must exist before `nextPage`.
        adapter = TransactionsAdapter(activityFragmentManager)
        initViews()
        initPagination()
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view hierarchy, and pending callbacks then skip
        // UI work through `_binding?.let`.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            MainFragment.getDrawerLayout().open()
        }

        binding.btnDepositMoney.setOnClickListener {
            ChargeWalletModalBottomSheet.create(requireActivity())
                .setMinimumAmount(100)
                .show()
        }

        binding.rvTransactions.adapter = adapter
    }

    private fun initPagination() {
        paginationHelper = PaginationHelper(
            RequestUrls.GET_WALLET,
            object : FragmentPaginationInterface<TransactionsResponseModel>(this) {
                override fun onDataNeeded(currentPageNumber: Int, nextPageNumber: Int): MutableMap<String, Any>? {
                    // The loading dialog appears only on the first load (current page 0), not
                    // while later pages load.
                    if (currentPageNumber == 0) {
                        sweetAlert?.showLoading()
                    }

                    return null
                }

                override fun onDataReceived(
                    body: TransactionsResponseModel,
                    currentPageNumber: Int
                ) {
                    sweetAlert?.dismiss()
                    // The view may have been destroyed while the request was in flight; in that
                    // case nothing is updated.
                    _binding?.let { binding ->
                        val list = body.pagedData.data ?: emptyList()

                        adapter.submitList(
                            when (currentPageNumber) {
                                1 -> list
                                else -> adapter.currentListAsMutable.apply {
                                    addAll(list)
                                }
                            }
                        )

                        // The empty text appears only when page 1 is empty; an empty later page
                        // keeps the rows already shown.
                        binding.tvEmptyList.isVisible = list.isEmpty() && currentPageNumber == 1

                        binding.rvTransactions.isVisible = !binding.tvEmptyList.isVisible

                        cash = body.entity.wallet

                        binding.tvCash.text =
                            cash.formatAsPrice()

                        // The colour follows the balance, e.g. 0 is gray, 2500 is green and -300
                        // is red.
                        binding.tvCash.setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources,
                                when {
                                    cash == 0 -> R.color.gray
                                    cash > 0 -> R.color.green
                                    else -> R.color.red
                                }, null
                            )
                        )
                    }
                }

                override fun getTypeTokenForResponseBodyConversion(): TypeToken<TransactionsResponseModel> {
                    return object : TypeToken<TransactionsResponseModel>() {}
                }
            }
        ).also { it.setup(binding.rvTransactions) }
    }
}
