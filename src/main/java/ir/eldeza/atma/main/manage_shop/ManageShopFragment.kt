package ir.eldeza.atma.main.manage_shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.main.manage_shop.checkouts.ManageShopCheckoutsFragment
import ir.eldeza.atma.main.manage_shop.orders.ManageShopOrdersFragment
import ir.eldeza.atma.main.manage_shop.products.ManageShopProductsFragment
import ir.eldeza.atma.main.manage_shop.profile.ManageShopProfileFragment
import ir.eldeza.atma.main.manage_shop.transactions.ManageShopTransactionsFragment
import ir.eldeza.atma.main.shops.ShopMemberRoles
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.TaggedFragment

private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
private const val ARG_USER_ROLE = "user_role"

/**
 * Hosts the five manage-shop tabs of one shop behind a bottom navigation. Build it with
 * newInstance so the ids and the user's role in the shop are in the arguments.
 */
class ManageShopFragment : TaggedFragment() {

    private var userId = UserModel.USER_NO_ID
    private var shopId = ShopModel.SHOP_NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
            userRole = ShopMemberRoles.get(it.getInt(ARG_USER_ROLE, -1))
        }
        // -1 marks a missing argument, so the fragment must be built through newInstance.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_manage_shop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }

    private fun initViews(view: View) {
        val bottomNav = view.findViewById<BottomNavigationView>(R.id.bottom_nav)

        bottomNav.setOnItemSelectedListener { menuItem ->
            val fragment = when (menuItem.itemId) {
                // Every bottom-nav menu id must be listed here, or selecting it throws.
                R.id.menu_bottom_nav_manage_shop_profile -> ManageShopProfileFragment.newInstance(userId, shopId)
                R.id.menu_bottom_nav_manage_shop_products -> ManageShopProductsFragment.newInstance(userId, shopId)
                R.id.menu_bottom_nav_manage_shop_orders -> ManageShopOrdersFragment.newInstance(userId, shopId)
                R.id.menu_bottom_nav_manage_shop_checkouts -> ManageShopCheckoutsFragment.newInstance(userId, shopId)
                R.id.menu_bottom_nav_manage_shop_transactions -> ManageShopTransactionsFragment.newInstance(userId, shopId)
                else -> throw NullPointerException()
            }

            Navigation.showFragment(
                childFragmentManager,
                fragment,
                fragmentContainerViewId = R.id.child_fragment_container_view,
                addToBackTrace = false,
                removeCurrentFragment = true
            )
            // Holds only the fragment of the current tab.
            childFragments.clear()
            childFragments.add(fragment)

            return@setOnItemSelectedListener true
        }

        // Must come after the selected listener is set, so that it loads the profile tab on first
        // show.
        bottomNav.selectedItemId = R.id.menu_bottom_nav_manage_shop_profile

        // With a reselection listener present, tapping the current tab does not call the selected
        // listener, so the tab is not rebuilt.
        bottomNav.setOnItemReselectedListener { }
    }

    companion object {

        /**
         * The role of the current user in the shop being managed; the tabs read it to show or hide
         * what only a manager may use.
         */
        var userRole: ShopMemberRoles? = null
            private set

        @JvmStatic
        fun newInstance(userId: Int, shopId: Int, role: ShopMemberRoles) =
            ManageShopFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_SHOP_ID, shopId)
                    putInt(ARG_USER_ROLE, role.role)
                }
            }
    }
}
