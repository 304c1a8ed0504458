/*
 * Screen that lists a shop's bank accounts and opens a sheet for adding one. It reads the user id,
 * the shop id and an open-sheet flag from its arguments, builds a BankAccountsAdapter for the
 * shop, and fetches the accounts once the view exists. The response fills the adapter and switches
 * between the list and an empty-list message. The add sheet triggers the same fetch each time it
 * reports that the cards changed. newInstance writes the arguments that onCreate expects.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageBankCardsBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.BankCardsResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService

/**
 * Argument keys written in newInstance and read back in onCreate.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
private const val ARG_OPEN_ADD_ACCOUNT_ALERT = "arg_open_add_account_alert"

class ManageBankAccountsFragment : TaggedFragment() {
    private var userId = UserModel.USER_NO_ID
    private var shopId = ShopModel.SHOP_NO_ID
    private var openAddAccountAlert = false
    private lateinit var adapter: BankAccountsAdapter
    private var _binding: FragmentManageBankCardsBinding? = null
    /**
     * binding is valid only between onCreateView and onDestroyView; outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
            openAddAccountAlert = it.getBoolean(ARG_OPEN_ADD_ACCOUNT_ALERT, false)

            // The check runs only when arguments are present; with no arguments at all, the fields
            // keep their no-id defaults and nothing throws.
            if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID)
                throw IllegalStateException("Can't use this fragment like this!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageBankCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh adapter is made for each new view, then filled by the fetch below.
        adapter = BankAccountsAdapter(shopId)
        initViews()
        getBankCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener { finishFragment() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_manage_bank_accounts__add) {
                    showAddAccountAlert()
                    true
                } else
                    false
            }
            rvBankCards.adapter = adapter

            // The flag is never cleared, so the sheet opens again whenever the view is recreated.
            if (openAddAccountAlert) showAddAccountAlert()
        }
    }

    private fun showAddAccountAlert() {
        // The sheet's change listener reloads the whole list from the server instead of patching
        // the adapter locally.
        AddBankAccountModalBottomSheet.create(
            requireActivity(),
            shopId
        ).setOnBankCardsChangedListener { getBankCards() }
            .show()
    }

    private fun getBankCards() {
        // Loading is shown only if sweetAlert is non-null, and onResponse dismisses it the same
        // way.
        sweetAlert?.showLoading()
        ManageShopRetrofitService.getShopBankAccounts(
            shopId,
            object : FragmentRequestListener<BankCardsResponseModel>(this) {
                override fun onResponse(body: BankCardsResponseModel) {
                    sweetAlert?.dismiss()

                    // The view may be destroyed while the request is running; _binding is then
                    // null and the result is dropped.
                    _binding?.apply {
                        // A null account list is treated as empty. For example, null gives an
                        // empty list, which shows tvEmptyList and hides rvBankCards.
                        val data =
                            body.entity.bankAccounts.orEmpty()
                        adapter.submitList(data)
                        tvEmptyList.visibility =
                            if (data.isEmpty()) View.VISIBLE else View.GONE
                        rvBankCards.visibility =
                            if (tvEmptyList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }
            }
        )
    }

    companion object {
        /**
         * openAddAccountAlert defaults to false, so the add sheet opens on start only when a
         * caller asks for it.
         */
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int, openAddAccountAlert: Boolean = false) =
            ManageBankAccountsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                    putBoolean(ARG_OPEN_ADD_ACCOUNT_ALERT, openAddAccountAlert)
                }
            }
    }
}
