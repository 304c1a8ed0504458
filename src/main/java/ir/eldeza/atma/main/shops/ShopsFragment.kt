/*
 * Runs the shop list screen: an AsyncListAdapter fed page by page by a PaginationHelper against
 * RequestUrls.HOME, plus an alert text and top-shop and my-shop carousels taken from the same
 * response. Query parameters come from shared state, the current filters and searchTerm. Both the
 * search box watcher and the filter bottom sheet change that state before asking for page 1 again.
 * onViewCreated must create the adapter before initViews and restore the saved filters before the
 * first nextPage, because the views and the pagination callback read both. Search mode changes the
 * toolbar and hides the carousels; leaving it clears the text, which reloads without a search
 * term.
 */
package ir.eldeza.atma.main.shops

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.gson.reflect.TypeToken
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentShopsBinding
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.shops.FilterShopsModalBottomSheet.ShopsFiltersModel
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.getKeyboardFocus
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.hideKeyboard
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.setOnApplyWindowInsetsListenerCompat
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.pagination.FragmentPaginationInterface
import ir.eldeza.atma.utils.pagination.PaginationHelper
import ir.eldeza.atma.utils.recyclerview.currentListAsMutable
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.responses.HomeEntityResponseModel
import ir.eldeza.atma.utils.retrofit.responses.HomeResponseModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ARG_USER_ID = "user_id"

class ShopsFragment : TaggedFragment() {
    private var _binding: FragmentShopsBinding? = null
    private val binding get() = _binding!!
    /**
     * Set from the arguments in onCreate; if it is still USER_NO_ID after that, because
     * newInstance was bypassed, onCreate throws.
     */
    private var userId: Int = UserModel.USER_NO_ID
    /**
     * True while the search box is shown. It picks the loading indicator in onDataNeeded, hides
     * the carousels in setData and makes back presses close search.
     */
    private var isSearching = false
    /**
     * Null until onViewCreated loads the saved province and city; after that, each filter sheet
     * result replaces it whole.
     */
    private var currentShopsFilters: ShopsFiltersModel? = null
    private var searchTerm: String? = null

    private lateinit var adapter: ShopsAdapter
    private lateinit var paginationHelper: PaginationHelper<ShopModel, HomeEntityResponseModel, HomeResponseModel>
    private var searchJob: Job? = null // Kept so that a pending search can be cancelled when the text changes again

    private val searchTextChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // An empty search term is treated as no search term
            val text = s.toString()
            // For example, clearing the box after typing "ab" sends search as null on the next
            // request.
            searchTerm = if (text.isEmpty()) null else text
            // Delay calling API for 300ms, so in case user is still typing, we won't call API over and over!
            searchJob?.cancel() // Cancel the previous pending search
            // Each keystroke restarts the 300 ms wait, so only the last change within that window
            // loads page 1.
            searchJob = MainScope().launch {
                delay(300)
                paginationHelper.getPage(1)
            }
        }

        // UNUSED METHODS
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val isFiltering get() = currentShopsFilters != ShopsFiltersModel.NO_FILTERS

    companion object {
        @JvmStatic
        fun newInstance(userId: Int): ShopsFragment = ShopsFragment().apply {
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
        if (userId == UserModel.USER_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before initViews because initViews assigns it to rvShops, and the lateinit would
        // throw otherwise.
        adapter = ShopsAdapter(activityFragmentManager)

        initViews()
        initPagination() // List Pagination

        // Populating filter properties
        currentShopsFilters = getCurrentSavedShopsFilters()

        // Runs after currentShopsFilters is restored, so the first request already carries the
        // saved province and city.
        paginationHelper.nextPage()
    }

    /**
     * Returns true, consuming the back press, only while search mode is open; it closes search
     * instead of leaving the screen.
     */
    override fun onBackPress(): Boolean = if (isSearching) {
        hideSearchUi()
        true
    } else false

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.apply {
            root.setOnApplyWindowInsetsListenerCompat { v, insets ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

                appbar.updatePadding(top = statusBarHeight)

                val bottomNavHeight = resources.getDimension(R.dimen.bottom_nav_height)
                val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Keyboard height minus bottom nav height; for example, an 800 px keyboard and a
                // 168 px nav bar give 632 px of bottom padding on the root.
                val bottomPadding = keyboardHeight - bottomNavHeight

                root.updatePadding(bottom = bottomPadding.toInt())
                // Returning CONSUMED stops these insets from being dispatched on to child views.
                return@setOnApplyWindowInsetsListenerCompat WindowInsetsCompat.CONSUMED
            }

            val bottomNavHeight = resources.getDimension(R.dimen.bottom_nav_height).toInt()
            val margin = resources.getDimension(R.dimen.margin_bottom).toInt()
            // Bottom padding of nav height plus margin lets the last shop rows scroll clear of an
            // area that tall.
            rvShops.updatePadding(bottom = bottomNavHeight + margin)

            /////////////////////////////////////// Toolbar Click Listeners ///////////////////////////////////////
            // Nav Button. Can be [Open Drawer] or [Back-Press]
            toolbar.setNavigationOnClickListener {
                if (isSearching) // Search is activate, so The nav button will be Back-Press button
                    onBackPress()
                else // Nav Button will be [Open Drawer]
                    MainFragment.getDrawerLayout().open()
            }

            // Menu Items Click Listeners
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_search -> {
                        showSearchUi()
                        true
                    }

                    R.id.menu_filter_shops -> {
                        // The sheet's result replaces all filters and the search term and persists
                        // province and city for the next visit, then the list restarts from page
                        // 1.
                        FilterShopsModalBottomSheet.create(requireActivity())
                            .setOnFilteredShopsReceivedListener { filters ->
                                setCurrentShopsFilters(filters)
                                saveFilteredProvinceAndCity(filters.provinceId, filters.cityId)
                                paginationHelper.getPage(1)
                            }
                            .setCurrentFilters(currentShopsFilters)
                            .show()
                        true
                    }

                    else -> false
                }
            }

            /////////////////////////////////////// RecyclerView Initialization ///////////////////////////////////////
            rvShops.adapter = adapter
        }
    }

    private fun initPagination() {
        paginationHelper = PaginationHelper(RequestUrls.HOME, object :
            FragmentPaginationInterface<HomeResponseModel>(this@ShopsFragment) {

            override fun getTypeTokenForResponseBodyConversion(): TypeToken<HomeResponseModel> =
                object : TypeToken<HomeResponseModel>() {}

            override fun onDataNeeded(
                currentPageNumber: Int,
                nextPageNumber: Int
            ): Map<String, Any?> {
                // The full-screen alert is used only for a load with no search term outside search
                // mode. While searching, or with a term such as a shop name from the filter sheet,
                // only the toolbar spinner shows.
                if (searchTerm.isNullOrBlank() && !isSearching)
                    sweetAlert?.showLoading()
                else
                    _binding?.toolbarProgress?.visible()

                // City wins over province, and either one reaches the server as city_id. Elvis
                // only falls through on null, so cityId equal to Constants.NO_ID with provinceId 5
                // sends city_id null, not 5.
                val cityId = currentShopsFilters?.cityId ?: currentShopsFilters?.provinceId
                val guildId = currentShopsFilters?.guildId
                return mapOf<String, Any?>(
                    "city_id" to if (cityId == Constants.NO_ID) null else cityId,
                    "industry_id" to if (guildId == IndustryModel.GUILD_NO_ID) null else guildId,
                    "search" to searchTerm
                )
            }

            override fun onDataReceived(body: HomeResponseModel, currentPageNumber: Int) {
                // Done before the binding check, so the user type is stored even when the view is
                // already gone.
                PreferencesManager.userType = body.entity.userType // Keep userType in our shared preferences
                sweetAlert?.dismiss()
                _binding?.toolbarProgress?.gone()

                if (_binding == null) return // The view may already have been destroyed

                setData(body, currentPageNumber)

                val newShops = body.pagedData.data ?: emptyList()
                // First page replaces the list, later pages are appended to it
                val entirePagesData =
                    if (currentPageNumber == 1) newShops
                    else adapter.currentListAsMutable.apply { addAll(newShops) }

                adapter.submitList(entirePagesData)
            }

            override fun onServerError(
                response: DefaultServerResponseModelWithoutEntity,
                pageNumber: Int
            ) {
                _binding?.toolbarProgress?.gone()
                // Hides only the toolbar spinner here and leaves the rest of the error handling to
                // the base interface.
                super.onServerError(response, pageNumber)
            }

            override fun onNetworkError(error: Throwable, pageNumber: Int) {
                _binding?.toolbarProgress?.gone()
                super.onNetworkError(error, pageNumber)
            }
        })
        paginationHelper.setup(binding.nscvParent)
    }

    private fun setData(body: HomeResponseModel, currentPageNumber: Int) {
        _binding?.apply {

            // Alert
            val shouldShowAlertTv =
                if (isSearching || body.entity.alert.isNullOrBlank()) false else true
            // The alert text is hidden in search mode and when the server sends a blank or null
            // alert.
            tvAlert.visibility = if (shouldShowAlertTv) View.VISIBLE else View.GONE
            tvAlert.text = body.entity.alert

            // Tops Shops
            val topShopsList = body.entity.sliders ?: emptyList()
            rvTops.visibility =
                if (isSearching || topShopsList.isEmpty()) View.GONE else View.VISIBLE
            // The title and the indicator follow rvTops, so all three show or hide together.
            tvTops.visibility = if (rvTops.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            rvTopsIndicator.visibility =
                if (rvTops.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            if (rvTops.visibility == View.VISIBLE) {
                // A new adapter is built for every response that shows the carousel; when it is
                // hidden, the previous adapter stays attached.
                rvTops.adapter = TopShopsAdapter(topShopsList, activityFragmentManager)
                rvTopsIndicator.setRecyclerView(rvTops)
            }

            // My Shops
            val myShopsList = body.entity.userShops ?: emptyList()
            tvMyShops.visibility =
                if (isSearching || myShopsList.isEmpty()) View.GONE else View.VISIBLE
            rvMyShops.visibility =
                if (tvMyShops.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            rvMyShopsIndicator.visibility =
                if (tvMyShops.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            if (tvMyShops.visibility == View.VISIBLE) {
                rvMyShops.adapter = MyShopsAdapter(myShopsList, activityFragmentManager)
                rvMyShopsIndicator.setRecyclerView(rvMyShops)
            }

            // Scrolling all the way to top if currentPageNumber is 1
            if (currentPageNumber == 1) nscvParent.scrollTo(0, 0)
        }
    }

    private fun showSearchUi() {
        isSearching = true

        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // Hides the toolbar's first menu item while searching; hideSearchUi shows it again.
            toolbar.menu.getItem(0).isVisible = false
            edtSearch.visible()
            edtSearch.getKeyboardFocus()
            tvMainToolbarTitle.gone()

            // Initialize TextChangedListener for `edtSearch`
            edtSearch.removeTextChangedListener(searchTextChangedListener)
            edtSearch.addTextChangedListener(searchTextChangedListener)
        }
    }

    private fun hideSearchUi() {
        isSearching = false
        binding.apply {
            // Changing toolbar nav ico to "Menu"
            toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
            toolbar.setNavigationOnClickListener { MainFragment.getDrawerLayout().open() }

            toolbar.menu.getItem(0).isVisible = true
            edtSearch.gone()
            // The watcher is still attached, so clearing the text sets searchTerm to null and
            // reloads page 1 after the 300 ms delay. isSearching is already false by then, so that
            // load uses the full-screen alert.
            edtSearch.setText("")
            this@ShopsFragment.hideKeyboard()
            tvMainToolbarTitle.visible()
        }
    }

    private fun setCurrentShopsFilters(filters: ShopsFiltersModel) {
        this.currentShopsFilters = filters
        // This overwrites any term typed in the search box.
        this.searchTerm = filters.shopName // Search value has been set from inside FilterShopsModalBottomSheet!
    }

    /**
     * Only province and city are persisted, and getCurrentSavedShopsFilters reads them back when
     * the screen is next created.
     */
    private fun saveFilteredProvinceAndCity(provinceId: Int?, cityId: Int?) {
        PreferencesManager.Filters.run {
            this@run.setProvinceId(provinceId)
            this@run.setCityId(cityId)
        }
    }

    /**
     * Shop name and guild are not restored, so a reopened screen starts with no search term and no
     * guild filter.
     */
    private fun getCurrentSavedShopsFilters(): ShopsFiltersModel {
        val provinceId = PreferencesManager.Filters.getProvinceId()
        val cityId = PreferencesManager.Filters.getCityId()

        return ShopsFiltersModel(
            shopName = null, provinceId = provinceId, cityId = cityId, guildId = null
        )
    }
}
