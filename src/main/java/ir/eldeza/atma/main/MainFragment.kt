/*
 * Hosts the app's main screen for one user, whose id arrives as a fragment argument and is handed
 * to every child screen it opens. Once the view exists it first asks the server whether an app
 * update is needed. The drawer and bottom navigation are wired only after that check passes or the
 * user skips an optional update. Drawer entries for shops, invoices and wallet work by selecting
 * the matching bottom tab. The bottom tab listener swaps the child screen and keeps the drawer's
 * checked item in step.
 */
package ir.eldeza.atma.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.drawerlayout.widget.DrawerLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentMainBinding
import ir.eldeza.atma.main.cart.CartFragment
import ir.eldeza.atma.main.offline_shopping.OfflineShoppingModalBottomSheet
import ir.eldeza.atma.main.offline_shopping.ScanQrCodeModalBottomSheet
import ir.eldeza.atma.main.orders.OrdersFragment
import ir.eldeza.atma.main.profile.UserProfileFragment
import ir.eldeza.atma.main.refer_users.SubUserStatusFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.main.wallet.WalletFragment
import ir.eldeza.atma.utils.Navigation.showFragment
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.responses.CheckUpdateAvailableResponseModel
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRepeatingRequestListener
import ir.eldeza.atma.utils.retrofit.services.AppUpdateRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toast

/**
 * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it back.
 */
private const val ARG_USER_ID = "user_id"

class MainFragment : TaggedFragment() {

    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView.
     */
    private val binding: FragmentMainBinding
        get() = _binding!!

    private var userId = UserModel.USER_NO_ID

    /**
     * The fragment cannot work without a real user id, so a missing argument or USER_NO_ID fails
     * fast here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
        }
        if (userId == UserModel.USER_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menus stay unwired until the update check resolves. initViews is called from the
        // response or from the optional-update dialog.
        checkUpdateIsAvailable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not held after the view is
        // gone.
        _binding = null
    }

    /**
     * An open drawer consumes the back press by closing. Otherwise the base class decides.
     */
    override fun onBackPress(): Boolean {
        binding.apply {
            if (drawerLayout.isOpen) {
                drawerLayout.close()
                return true
            }
        }
        return super.onBackPress()
    }

    private fun initViews() {
        binding.apply {
            // Stored in the companion so getDrawerLayout can reach it. It is shared by all
            // instances, and the latest initViews wins.
            DRAWER_LAYOUT_INSTANCE = drawerLayout

            navigationView.menu.getItem(0).isChecked = false

            // The returned result decides whether the tapped drawer item stays checked. Only
            // entries that mirror a bottom tab return true.
            navigationView.setNavigationItemSelectedListener { menuItem ->
                var fragment: TaggedFragment? = null
                val result = when (menuItem.itemId) {
                    R.id.menu_drawer_profile -> {
                        // Profile is the only drawer entry that opens a fragment. It is shown
                        // further down, outside this when.
                        fragment = UserProfileFragment.newInstance(userId)
                        false
                    }
                    R.id.menu_drawer_offline_shopping_payment -> {
                        OfflineShoppingModalBottomSheet.create(
                            requireActivity() as ComponentActivity,
                            activityFragmentManager
                        ).show()
                        false
                    }
                    R.id.menu_drawer_scan_qr_code -> {
                        ScanQrCodeModalBottomSheet.create(
                            requireActivity() as ComponentActivity,
                            activityFragmentManager
                        ).show()
                        false
                    }
                    R.id.menu_drawer_shops -> {
                        // Setting selectedItemId fires the bottom nav listener below, which loads
                        // the screen and syncs the drawer check.
                        bottomNav.selectedItemId = R.id.menu_bottom_nav_shops
                        true
                    }
                    R.id.menu_drawer_invoices -> {
                        bottomNav.selectedItemId = R.id.menu_bottom_nav_invoices
                        true
                    }
                    R.id.menu_drawer_wallet -> {
                        bottomNav.selectedItemId = R.id.menu_bottom_nav_wallet
                        true
                    }
                    R.id.menu_drawer_introduce_shops -> {
                        toast(R.string.text_coming_soon)
                        false
                    }
                    R.id.menu_drawer_support -> {
                        Utils.openUrlInBrowser(requireContext(), RequestUrls.FULL_URL__SUPPORT)
                        false
                    }
                    R.id.menu_drawer_help -> {
                        Utils.openUrlInBrowser(requireContext(), RequestUrls.FULL_URL__HELP)
                        false
                    }
                    else -> false
                }

                // Profile is pushed at activity level onto the back stack and does not remove the
                // current fragment, so back returns here.
                if (fragment != null)
                    showFragment(requireActivity(), fragment, addToBackTrace = true, removeCurrentFragment = false)

                drawerLayout.close()
                menuItem.isChecked = result
                result
            }

            // Each tap builds a fresh child fragment for the same user id. An id with no mapping
            // throws.
            bottomNav.setOnItemSelectedListener { menuItem ->
                val fragment = when (menuItem.itemId) {
                    R.id.menu_bottom_nav_shops -> ShopsFragment.newInstance(userId)
                    R.id.menu_bottom_nav_invoices -> OrdersFragment.newInstance(userId)
                    R.id.menu_bottom_nav_wallet -> WalletFragment.newInstance(userId)
                    R.id.menu_bottom_nav_cart -> CartFragment.newInstance(userId)
                    R.id.menu_bottom_sub_users_status -> SubUserStatusFragment.newInstance(userId)
                    else -> throw NullPointerException()
                }

                // Only shops, invoices and wallet have drawer counterparts. Cart and sub-user
                // status map to null, which leaves no drawer entry checked.
                val updateMenuItem = when (menuItem.itemId) {
                    R.id.menu_bottom_nav_shops -> R.id.menu_drawer_shops
                    R.id.menu_bottom_nav_invoices -> R.id.menu_drawer_invoices
                    R.id.menu_bottom_nav_wallet -> R.id.menu_drawer_wallet
                    else -> null
                }
                checkDrawerMenuItem(updateMenuItem)

                // The new screen replaces the child container without a back-stack entry, so tab
                // switches are not undone by back.
                showFragment(
                    childFragmentManager,
                    fragment,
                    fragmentContainerViewId = R.id.child_fragment_container_view,
                    addToBackTrace = false,
                    removeCurrentFragment = true
                )
                // childFragments tracks only the tab screen currently shown.
                childFragments.clear()
                childFragments.add(fragment)

                return@setOnItemSelectedListener true
            }

            // This must come after the listener is set, so the selection fires it and loads
            // ShopsFragment as the first screen.
            binding.bottomNav.selectedItemId = R.id.menu_bottom_nav_shops

            // The empty handler means tapping the tab that is already selected runs no code here.
            binding.bottomNav.setOnItemReselectedListener { }
        }

    }
    private fun checkDrawerMenuItem(menuItemId: Int?) {
        binding.navigationView.checkedItem?.apply {
            isChecked = false
        }
        // When menuItemId is null it falls back to 0. Only the uncheck above then takes effect,
        // unless some item uses id 0.
        binding.navigationView.menu.findItem(menuItemId ?: 0)?.apply {
            isChecked = true
        }
    }

    /**
     * The listener receives this fragment, a retry callback that re-runs this same check, and a
     * callback that finishes the fragment. A retry therefore shows the loading dialog again.
     */
    private fun checkUpdateIsAvailable() {
        sweetAlert?.showLoading()
        AppUpdateRetrofitService.checkUpdateAvailable(object :
            FragmentRepeatingRequestListener<CheckUpdateAvailableResponseModel>(
                this,
                { checkUpdateIsAvailable() },
                { finishFragment() }) {
            override fun onResponse(body: CheckUpdateAvailableResponseModel) {
                if (body.entity.updateNeeded)
                    // The link is dereferenced only when an update is needed. The response is
                    // expected to carry it in that case.
                    showUpdateAlert(body.entity.required, body.entity.updateLink!!)
                else {
                    sweetAlert?.dismiss()
                    initViews()
                }
            }
        })
    }

    /**
     * For a forced update (force true), both buttons end the app with finishAffinity, and the
     * update button opens the link first. For an optional update, continuing proceeds to
     * initViews, while updating dismisses the dialog, opens the link and exits.
     */
    private fun showUpdateAlert(force: Boolean, updateLink: String) {
        if (force) {
            sweetAlert?.showError(
                R.string.text_force_update_app,
                confirmClickListener = {
                    requireActivity().finishAffinity()
                },
                cancelText = R.string.text_update_app,
                cancelClickListener = {
                    Utils.openUrlInBrowser(requireContext(), updateLink)
                    requireActivity().finishAffinity()
                },
                confirmText = R.string.text_exit_app
            )
        } else
            sweetAlert?.showWarning(
                R.string.text_update_available_app,
                confirmClickListener = {
                    initViews()
                },
                cancelText = R.string.text_update_app,
                cancelClickListener = {
                    sweetAlert?.dismiss()
                    Utils.openUrlInBrowser(requireContext(), updateLink)
                    requireActivity().finishAffinity()
                },
                confirmText = R.string.text_continue
            )
    }

    companion object {

        private var DRAWER_LAYOUT_INSTANCE: DrawerLayout? = null
        /**
         * Throws until some MainFragment has run initViews.
         */
        fun getDrawerLayout(): DrawerLayout {
            return DRAWER_LAYOUT_INSTANCE!!
        }

        @JvmStatic
        fun newInstance(userId: Int) =
            MainFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                }
            }
    }
}
