/*
 * Shows one shop's profile, with its details, a favorite toggle, its location and description, and
 * a paged product list, all loaded from the shop/<id> path. onViewCreated creates the adapter,
 * sets up insets and the back button, builds the PaginationHelper and asks it for the first page.
 * Each response reaches onDataReceived, which stores the shop in the shared shop field. Page 1
 * fills the header views and the favorite state, and every page feeds its products into the
 * adapter. The favorite button stays hidden until page 1 arrives, because toggling it needs the
 * shop.
 */
package ir.eldeza.atma.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentProfileShopBinding
import ir.eldeza.atma.main.offline_shopping.OfflineShoppingModalBottomSheet
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.main.shops.shop_products.ProductModel
import ir.eldeza.atma.main.shops.shop_products.ShopProductsAdapter
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.db.Database
import ir.eldeza.atma.utils.db.FavoriteShopsEntity
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.load
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ShopsDetailsAndProductsResponseModel
import ir.eldeza.atma.utils.setOnApplyWindowInsetsListenerCompat
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.toast
import ir.eldeza.atma.utils.visible

private const val ARG_ID = "id"
private const val ARG_IS_USER = "is_user"
private const val ARG_IS_SHOP = "is_trainer"

class ShopProfileFragment : TaggedFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and binding throws outside
     * that window. That is why the network callback uses _binding?.let instead.
     */
    protected var _binding: FragmentProfileShopBinding? = null
    protected val binding: FragmentProfileShopBinding
        get() = _binding!!

    /**
     * Created in onViewCreated before initViews attaches it to rvProducts, and later pages append
     * to its current list.
     */
    lateinit var adapter: ShopProductsAdapter
    /**
     * Sends the paged requests for this shop and reports each page to the listener built in
     * initPagination, so it exists only after initPagination runs.
     */
    private lateinit var paginationHelper: PaginationHelper<ProductModel, ShopsDetailsAndProductsEntityResponseModel, ShopsDetailsAndProductsResponseModel>

    /**
     * Set in onCreate and built into the request path, so it must be final before initPagination
     * runs.
     */
    protected var shopId = ShopModel.SHOP_NO_ID
    /**
     * Overwritten by every page response, so click handlers wired on page 1 read the latest shop
     * when they fire.
     */
    lateinit var shop: ShopModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle exists but has no ARG_ID key, getInt returns 0 rather than SHOP_NO_ID.
        arguments?.let {
            // Without arguments, shopId stays -1, and the request goes to "shop/-1".
            shopId = it.getInt(ARG_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileShopBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The order matters here: the adapter must exist before initViews assigns it, and
     * paginationHelper must exist before nextPage requests page 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ShopProductsAdapter(activityFragmentManager, false)
        initViews()
        initPagination()
        paginationHelper.nextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding lets late network callbacks see, through _binding, that the view is
        // gone.
        _binding = null
    }

    private fun initViews() {
        // Pushes the back and favorite buttons below the status bar in both the start and end
        // constraint sets, so they stay clear of it in either state.
        binding.root.setOnApplyWindowInsetsListenerCompat { v, windowInsets ->
            val statusBarSize = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top

            binding.root.getConstraintSet(R.id.start)?.apply {
                setMargin(binding.imgBack.id, ConstraintSet.TOP, statusBarSize)
                setMargin(binding.imgOk.id, ConstraintSet.TOP, statusBarSize)
                applyTo(binding.root)
            }
            binding.root.getConstraintSet(R.id.end)?.apply {
                setMargin(binding.imgBack.id, ConstraintSet.TOP, statusBarSize)
                setMargin(binding.imgOk.id, ConstraintSet.TOP, statusBarSize)
                val toolbarSize = resources.getDimension(
                    Utils.getAttr(
                        requireContext(),
                        com.yalantis.ucrop.R.attr.actionBarSize
                    ).resourceId
                )
                // In the end state the top image shrinks to toolbar height plus status bar height.
                // For example, a 168px toolbar and a 72px status bar give 240px.
                getConstraint(R.id.img_top).layout.mHeight = (toolbarSize + statusBarSize).toInt()
                // Moves the title barrier down by the status bar height so the title does not sit
                // under it.
                getConstraint(R.id.barrier_for_title_top).layout.mBarrierMargin = statusBarSize
                applyTo(binding.root)
            }
            // Returning CONSUMED stops these insets from being dispatched on to child views.
            WindowInsetsCompat.CONSUMED
        }
        // Asks for a new inset dispatch so the listener runs even if insets were delivered before
        // it was set.
        binding.root.requestApplyInsets()

        binding.imgBack.setOnClickListener { requireActivity().onBackPressed() }
        // Hidden until page 1 arrives, when onDataReceived shows it and loads the favorite state.
        binding.imgOk.gone()
        binding.rvProducts.adapter = adapter
    }

    /**
     * Reads the favorite state synchronously from the local database and captures it in a new
     * click handler. After each toggle the method calls itself to refresh both the icon and the
     * handler, so isFav never goes stale.
     */
    private fun checkShopIsFavorite() {
        val favoriteShopsDao = Database(requireContext()).favoriteShopsDao
        val searchResult = favoriteShopsDao.getByShopId(shopId)
        val isFav = searchResult != null
        binding.imgOk.loadIcon(if (isFav) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
        binding.imgOk.setOnClickListener {
            if (isFav) {
                favoriteShopsDao.delete(searchResult!!)
            } else if (::shop.isInitialized) {
                favoriteShopsDao.upsert(
                    FavoriteShopsEntity(
                        shopId = shopId,
                        shopName = shop.name,
                        shopAddress = shop.address,
                        shopImageUrl = shop.banner ?: ""
                    )
                )
            }
            checkShopIsFavorite()
        }
    }

    private fun initPagination() {
        paginationHelper =
            PaginationHelper<ProductModel, ShopsDetailsAndProductsEntityResponseModel, ShopsDetailsAndProductsResponseModel>(
                path = "shop/$shopId",
                listener = object :
                    FragmentPaginationInterface<ShopsDetailsAndProductsResponseModel>(this@ShopProfileFragment) {

                    override fun getTypeTokenForResponseBodyConversion(): TypeToken<ShopsDetailsAndProductsResponseModel> {
                        // The anonymous subclass keeps the full generic type at runtime so Gson
                        // can convert the response body.
                        return object : TypeToken<ShopsDetailsAndProductsResponseModel>() {}
                    }

                    // Adds nothing for the request beyond showing the loading dialog, and returns
                    // null instead of a parameter map.
                    override fun onDataNeeded(
                        currentPageNumber: Int, nextPageNumber: Int
                    ): Map<String, Any?>? {
                        sweetAlert?.showLoading()
                        return null
                    }

                    override fun onDataReceived(
                        body: ShopsDetailsAndProductsResponseModel,
                        currentPageNumber: Int
                    ) {
                        sweetAlert?.dismiss()

                        // Taken from every page, not only the first.
                        shop = body.entity.shop

                        _binding?.let {
                            // The header, favorite state and click handlers are set up only once,
                            // on page 1.
                            if (currentPageNumber == 1) {
                                it.tvId.text = getString(R.string.text_id_sting, shop.id)
                                it.tvFullName.text = shop.name
                                it.tvName.text = shop.name
                                it.tvAddress.text = shop.address
                                it.tvPhone.text = shop.phone
                                it.imgOk.visible()
                                // Called only at this point because the favorite toggle needs shop
                                // to build the stored entity.
                                checkShopIsFavorite()
                                it.consPhone.setOnClickListener { v1 ->
                                    try {
                                        Utils.openPhoneWithDialer(
                                            v1.context, shop.phone
                                        )
                                    } catch (e: Exception) {
                                        // Any exception from opening the dialer ends in a toast
                                        // instead of a crash.
                                        toast(R.string.text_something_wrong)
                                    }
                                }

                                // finalPath is either the banner string or a drawable id, and both
                                // loaders receive whichever one applies.
                                val finalPath = shop.banner ?: R.drawable.img_loading_icon_shop
                                it.imgTop.load(
                                    finalPath,
                                    R.drawable.img_loading_icon_shop,
                                    R.drawable.img_loading_icon_shop,
                                    R.drawable.img_loading_icon_shop
                                )
                                it.imgProfileImage.loadImage(
                                    finalPath,
                                    placeHolderImage = R.drawable.img_loading_icon_shop,
                                    onErrorImage = R.drawable.img_loading_icon_shop
                                )

                                // location
                                if (shop.latLng.isNullOrBlank()) {
                                    it.tvLocation.text = getString(R.string.text_not_defined)
                                    it.tvLocationDescription.text = getString(R.string.text_location)
                                } else {
                                    // A blank value and an invalid value show the same not-defined
                                    // text. Only a valid location gets a map click handler.
                                    if (!shop.latLngIsValid) {
                                        it.tvLocation.text = getString(R.string.text_not_defined)
                                        it.tvLocationDescription.text =
                                            getString(R.string.text_location)
                                    } else {
                                        it.consLocation.setOnClickListener { v1 ->
                                            if (shop.latLngIsValid) {
                                                Utils.openMap(
                                                    v1.context, shop.latitude!!, shop.longitude!!
                                                )
                                            }
                                        }
                                        it.tvLocationDescription.text =
                                            getString(R.string.fragment_profile_shop__location_hint)
                                    }
                                }

                                //description
                                shop.description?.let { desc ->
                                    it.consDescription.visible()
                                    it.tvDescriptionDescription.text = desc
                                }

                                //OfflineShopping
                                it.consOfflineShopping.setOnClickListener {
                                    OfflineShoppingModalBottomSheet.create(
                                        requireActivity(),
                                        activityFragmentManager,
                                    ).setShopModel(shop).show()
                                }
                            }
                            // A null page of products is handled as an empty one.
                            val data = body.pagedData.data ?: emptyList()
                            // Page 1 replaces the list and later pages append to it. For example,
                            // 10 items followed by a page of 5 gives 15.
                            adapter.submitList(
                                if (currentPageNumber == 1) {
                                    data
                                } else {
                                    // Appends to the adapter's current list, taken as mutable, so
                                    // submitList receives the whole accumulated list.
                                    adapter.currentListAsMutable.apply {
                                        addAll(data)
                                    }
                                }
                            )
                            // The empty text appears only when page 1 has no items. An empty later
                            // page leaves the existing list showing.
                            it.tvEmptyList.visibility =
                                if (data.isEmpty() && currentPageNumber == 1) View.VISIBLE else View.GONE
                            // Derived from the tvEmptyList visibility set just above, so these two
                            // steps must stay in this order.
                            it.rvProducts.visibility =
                                if (it.tvEmptyList.isVisible) View.GONE else View.VISIBLE
                        }
                    }

                }
            )
        // Attaches the helper to scrollView, which needs the binding, so this must run after
        // onCreateView.
        paginationHelper.setup(binding.scrollView)
    }

    companion object {

        @JvmStatic
        fun newInstance(id: Int) = ShopProfileFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ID, id)
            }
        }
    }
}
