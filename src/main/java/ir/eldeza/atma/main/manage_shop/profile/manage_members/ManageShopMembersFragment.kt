/*
 * Shows the members of one shop in a list and lets the user add members. newInstance must supply
 * both ids; onCreate throws if either is missing. Each time the view is created, a new adapter is
 * built, the toolbar is wired and the members are fetched. Adding a member through the bottom
 * sheet fetches the list again. A response that arrives after the view is destroyed updates
 * nothing, because the update runs only while _binding is set.
 */
package ir.eldeza.atma.main.manage_shop.profile.manage_members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentManageShopMembersBinding
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopMembersResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.showLoading

/**
 * Bundle keys shared by newInstance and onCreate.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"

class ManageShopMembersFragment : TaggedFragment() {

    private var userId: Int = UserModel.USER_NO_ID
    private var shopId: Int = ShopModel.SHOP_NO_ID

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws on
     * the !!.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentManageShopMembersBinding? = null
    internal lateinit var adapter: ShopMembersAdapter

    companion object {
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int) =
            ManageShopMembersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        // A fragment created without newInstance, or with a no-id value, fails here rather than
        // sending requests with an invalid id.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID) {
            throw IllegalStateException("Can't use this fragment like this!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageShopMembersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ShopMembersAdapter(shopId)
        initViews()
        getMembers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed, and
        // makes late responses skip the UI update.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            finishFragment()
        }
        binding.toolbar.setOnMenuItemClickListener {
            // Returns true only for the add item, so other menu items are not treated as handled.
            if (it.itemId == R.id.menu_manage_bank_accounts__add) {
                AddShopMemberModalBottomSheet
                    .create(requireActivity(), shopId)
                    .setOnMemberAddedListener {
                        // Fetching again shows the newly added member.
                        getMembers()
                    }.show()
                return@setOnMenuItemClickListener true
            }
            false
        }

        binding.rvMembers.adapter = adapter
    }

    private fun getMembers() {
        sweetAlert?.showLoading()
        ManageShopRetrofitService.getShopMembers(
            shopId,
            object : FragmentRequestListener<GetShopMembersResponseModel>(this@ManageShopMembersFragment) {
                override fun onResponse(body: GetShopMembersResponseModel) {
                    sweetAlert?.dismiss()
                    // The view may be gone by the time the response arrives; in that case the
                    // update is skipped.
                    _binding?.let { binding ->
                        val members = body.entity.members ?: listOf()
                        // Collapses the expanded row when the list has shrunk below it. For
                        // example, with position 4 expanded and 3 members (lastIndex 2), it resets
                        // to -1; an empty list has lastIndex -1, so any expanded row resets.
                        if (adapter.expandedPosition > members.lastIndex) {
                            adapter.expandedPosition = -1
                        }
                        adapter.submitList(members)

                        // Exactly one of the empty-list text and the list is visible at a time.
                        binding.tvEmptyList.visibility =
                            if (members.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvMembers.visibility =
                            if (binding.tvEmptyList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }
            }
        )
    }
}
