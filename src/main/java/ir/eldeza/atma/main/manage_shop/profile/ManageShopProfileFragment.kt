/*
 * Shows and manages a shop's profile by reusing the user-profile screen and layout inherited from
 * UserProfileFragment. It is built through newInstance with a user id and a shop id, and onCreate
 * checks them. onCreateView inflates the shared layout asynchronously, then initViews sets up
 * insets, role-based rows and navigation before getProfileFromServer fills the fields from the
 * shop-profile response. The images-changed fragment result starts a reload without the loading
 * dialog, while saving in the edit-details sheet starts a reload that shows it. The inherited
 * userId, profilePictureUrl and _binding, plus shopId, are the state these steps share.
 */
package ir.eldeza.atma.main.manage_shop.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentProfileUserBinding
import ir.eldeza.atma.main.manage_shop.ManageShopFragment
import ir.eldeza.atma.main.manage_shop.profile.images.ManageShopImagesFragment
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ManageBankAccountsFragment
import ir.eldeza.atma.main.manage_shop.profile.manage_members.ManageShopMembersFragment
import ir.eldeza.atma.main.profile.UserProfileFragment
import ir.eldeza.atma.main.shops.ShopMemberRoles
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.load
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.manage_shop.GetShopProfileResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.setOnApplyWindowInsetsListenerCompat
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.visible

private const val ARG_USER_ID = "user_id"
private const val ARG_SHOP_ID = "shop_id"
/**
 * Public result key that other screens set on the activity's fragment manager; the listener
 * registered in onCreate answers it by reloading the profile.
 */
const val FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED = "FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED"

class ManageShopProfileFragment : UserProfileFragment() {
    /**
     * Keeps SHOP_NO_ID until onCreate reads the argument, so an instance created without
     * newInstance fails the check there.
     */
    private var shopId: Int = ShopModel.SHOP_NO_ID

    /**
     * Overrides without calling super, so the parent's onViewCreated logic is skipped; all view
     * setup runs in the createViewAsync callback instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    //----------------------------------------------------------------------------------------------
    companion object {
        /**
         * Puts both ids into the arguments bundle, which Android restores when it recreates the
         * fragment, so onCreate can read them again.
         */
        @JvmStatic
        fun newInstance(userId: Int, shopId: Int): ManageShopProfileFragment {
            val fragment = ManageShopProfileFragment()
            fragment.arguments = Bundle().also {
                it.putInt(ARG_USER_ID, userId)
                it.putInt(ARG_SHOP_ID, shopId)
            }
            return fragment
        }
    }
    //----------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, UserModel.USER_NO_ID)
            shopId = it.getInt(ARG_SHOP_ID, ShopModel.SHOP_NO_ID)
        }
        // Both ids are required: missing arguments, or a bundle without one of the keys, leaves
        // that id at its no-id default and throws here.
        if (userId == UserModel.USER_NO_ID || shopId == ShopModel.SHOP_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")

        // Reload the profile silently when the shop images were changed
        activityFragmentManager.setFragmentResultListener(
            FRAGMENT_RESULT__MANAGE_SHOP_PROFILE__IMAGES_CHANGED, this
        ) { _, _ -> try { getProfileFromServer(false) } catch(e:Exception) {} }
    }
    //----------------------------------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createViewAsync(inflater, container, R.layout.fragment_profile_user, false) { view, _, _ ->
        _binding = FragmentProfileUserBinding.bind(view)

        // The binding is assigned just above because both calls use it; initViews sets row
        // visibility and click handlers before the request starts.
        initViews()
        getProfileFromServer()
    }
    //----------------------------------------------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes a response that arrives after the view is gone fail the null
        // check in onResponse and be dropped.
        _binding = null
    }
    //----------------------------------------------------------------------------------------------
    private fun initViews() {
        binding.apply {
            // Applies the system-bar top inset as the top margin of the back and ok icons in both
            // constraint sets, start and end. In end it also sets the header height to the
            // action-bar size plus that inset; for example, 168 px plus a 72 px status bar gives
            // 240 px.
            root.setOnApplyWindowInsetsListenerCompat { view, insets ->
                val statusBar = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                root.getConstraintSet(R.id.start)?.apply {
                    setMargin(imgBack.id, ConstraintSet.TOP, statusBar.top)
                    setMargin(imgOk.id, ConstraintSet.TOP, statusBar.top)
                    applyTo(root)
                }
                root.getConstraintSet(R.id.end)?.apply {
                    setMargin(imgBack.id, ConstraintSet.TOP, statusBar.top)
                    setMargin(imgOk.id, ConstraintSet.TOP, statusBar.top)
                    getConstraint(R.id.img_top).layout.mHeight =
                        (resources.getDimension(Utils.getAttr(requireContext(), com.yalantis.ucrop.R.attr.actionBarSize).resourceId) + statusBar.top).toInt()
                    getConstraint(R.id.barrier_for_title_top).layout.mBarrierMargin = statusBar.top
                    applyTo(root)
                }

                // The root's bottom padding follows the keyboard inset, so content sits above the
                // keyboard; whenever the keyboard is open the layout jumps to the end state.
                val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, keyboard.bottom)

                if (keyboard.bottom > 0)
                    root.transitionToState(R.id.end)

                // Returning CONSUMED stops the insets from reaching child views, so they are not
                // applied a second time.
                WindowInsetsCompat.CONSUMED
            }
            // Requests a new insets dispatch so the listener runs even when insets were already
            // delivered before it was set.
            root.requestApplyInsets()

            // The icons are hidden, although their margins are still kept up to date above.
            imgBack.gone()
            imgOk.gone()

            layoutProfileManageShop.root.visible()

            // Bottom padding is the bottom-nav height plus margin_bottom, each truncated to int
            // separately, so the last rows clear the navigation bar; for example, 56 + 16 gives 72
            // px.
            val navHeight = this@ManageShopProfileFragment.run {
                resources.getDimension(R.dimen.bottom_nav_height).toInt() +
                        resources.getDimension(R.dimen.margin_bottom).toInt()
            }
            layoutProfileManageShop.root.setPadding(
                layoutProfileManageShop.root.paddingLeft,
                layoutProfileManageShop.root.paddingTop,
                layoutProfileManageShop.root.paddingRight,
                navHeight
            )

            layoutProfileManageShop.run {
                // Each row opens its screen with addToBackTrace set, passing along the ids the
                // target needs; the images screen gets only the shop id.
                consBankAccounts.setOnClickListener {
                    Navigation.showFragment(
                        activityFragmentManager,
                        ManageBankAccountsFragment.newInstance(userId, shopId),
                        addToBackTrace = true
                    )
                }

                consMembers.setOnClickListener {
                    Navigation.showFragment(
                        activityFragmentManager,
                        ManageShopMembersFragment.newInstance(userId, shopId),
                        addToBackTrace = true
                    )
                }

                consEditPicture.setOnClickListener {
                    Navigation.showFragment(
                        activityFragmentManager,
                        ManageShopImagesFragment.newInstance(shopId),
                        addToBackTrace = true
                    )
                }
                // Reads the static ManageShopFragment.userRole when the views are built: a MANAGER
                // sees bank accounts and not members, and every other role sees members and not
                // bank accounts.
                consBankAccounts.visibility =
                    if (ManageShopFragment.userRole == ShopMemberRoles.MANAGER) View.VISIBLE else View.GONE
                consMembers.visibility =
                    if (consBankAccounts.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    private fun getProfileFromServer(showLoading: Boolean = true) {
        // Passing false skips the dialog, as the images-changed reload does.
        if (showLoading)
            sweetAlert?.showLoading()
        ManageShopRetrofitService.getShopProfile(shopId, object : FragmentRequestListener<GetShopProfileResponseModel>(this@ManageShopProfileFragment) {
            override fun onResponse(body: GetShopProfileResponseModel) {
                // If the view was destroyed, nothing below runs, including dismissing the dialog.
                _binding?.apply {
                    sweetAlert?.dismiss()

                    // Copies the province id from the response entity onto the shop model, so the
                    // shop later handed to the edit sheet carries it.
                    body.entity.shop.provinceId = body.entity.provinceId
                    profilePictureUrl = body.entity.shop.getImage()
                    imgProfileImage.loadImage(this@ManageShopProfileFragment.profilePictureUrl!!)

                    // The same shop icon drawable is passed for all three drawable arguments of
                    // the header image.
                    imgTop.load(
                        this@ManageShopProfileFragment.profilePictureUrl!!,
                        R.drawable.img_loading_icon_shop,
                        R.drawable.img_loading_icon_shop,
                        R.drawable.img_loading_icon_shop
                    )

                    layoutProfileManageShop.run {
                        tvName.text = body.entity.shop.name
                        tvShopName.text = body.entity.shop.name

                        tvPhone.text = body.entity.shop.phone
                        tvAddress.text = body.entity.shop.address
                        // A null description, industry, city or location shows the not-defined
                        // text; phone and address are assigned as they come.
                        val txtNotDefined = getString(R.string.text_not_defined)
                        tvDescription.text = body.entity.shop.description ?: txtNotDefined
                        tvIndustry.text = body.entity.industryName ?: txtNotDefined
                        tvCity.text = body.entity.cityName ?: txtNotDefined
                        tvGeoLocation.text = body.entity.shop.latLng ?: txtNotDefined

                        // Set again on every response, so the sheet always receives the latest
                        // shop; saving there reloads with the loading dialog shown.
                        consEditInfo.setOnClickListener {
                            EditShopDetailsModalBottomSheet.create(requireActivity(), body.entity.shop)
                                .setOnShopDetailsChangedListener {
                                    getProfileFromServer()
                                }
                                .show()
                        }
                    }
                }
            }
        })
    }
    //----------------------------------------------------------------------------------------------
}
