/*
 * Shows a bottom sheet where the user filters shops by name, province, city and guild, and passes
 * the chosen filters back through a listener. All handlers share one mutable ShopsFiltersModel,
 * currentFilters. Text watchers clear ids when a field is emptied, and dropdown clicks set them.
 * Each time the sheet shows, provinces and guilds are fetched and the stored ids are matched back
 * into the dropdowns. A stored or newly picked province then triggers a city fetch.
 */
package ir.eldeza.atma.main.shops

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertShopsFilterBinding
import ir.eldeza.atma.main.cart.CitiesModel
import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.cart.SelectCityAdapter
import ir.eldeza.atma.main.cart.SelectProvinceAdapter
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProvincesAndIndustriesResponseModel
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService
import ir.eldeza.atma.utils.selectItem
import ir.eldeza.atma.utils.showLoading

/**
 * The constructor is private, so instances come from create, which runs init once binding and
 * currentFilters have been set during construction.
 */
class FilterShopsModalBottomSheet private constructor(val context : Context, @LayoutRes layoutRes : Int, @Nullable root : ViewGroup?) : ModalBottomSheet(context, layoutRes, root)
{
    /**
     * A null field means that filter is not applied. The fields are var because the sheet edits
     * one instance in place as the user types and picks.
     */
    data class ShopsFiltersModel(var shopName : String?, var provinceId : Int?, var cityId : Int?, var guildId : Int?)
    {
        companion object
        {
            // This is a getter, not a stored value, so each read builds a new all-null model and a
            // reset never shares an instance that later edits would change.
            val NO_FILTERS : ShopsFiltersModel
            get() = ShopsFiltersModel(null, null, null, null)
        }
    }

    interface OnFiltersReceivedListener
    {
        fun onFilter(filters : ShopsFiltersModel)
    }

    companion object
    {
        fun create(activity: Activity) : FilterShopsModalBottomSheet
        {
            return FilterShopsModalBottomSheet(activity, R.layout.alert_shops_filter, null).apply {
                setCancelable(true)
                setUnCollapsable()
                setTransparentBackground()

                init(activity)
            }
        }
    }

    /**
     * Only one listener is kept. When none is set, pressing the filter button just closes the
     * sheet.
     */
    private var onFiltersReceivedListener : OnFiltersReceivedListener? = null

    private fun init(activity: Activity)
    {
        // Focus goes to the parent layout so no field starts focused, since any field gaining
        // focus expands the sheet.
        binding.llParent.requestFocus()

        binding.btnFilter.setOnClickListener {
            onFiltersReceivedListener?.onFilter(currentFilters)
            this@FilterShopsModalBottomSheet.dismiss()
        }

        binding.btnRemoveFilters.setOnClickListener {
            // Clearing swaps in an empty model and reuses the filter button's path, so the
            // listener receives all-null filters and the sheet closes. The visible fields are not
            // cleared.
            currentFilters = ShopsFiltersModel.NO_FILTERS
            binding.btnFilter.callOnClick()
        }

        // getProvincesAndGuilds and getCities use sweetAlert with !!, so it must exist before the
        // sheet shows or a province is picked.
        sweetAlert = SweetAlertDialog(activity)

        // The four inputs share this listener: gaining focus expands the sheet, and losing focus
        // does nothing.
        val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                expand()
            }
        }

        binding.tietShopName.onFocusChangeListener = onFocusChangeListener
        binding.actvProvince.onFocusChangeListener = onFocusChangeListener
        binding.actvCity.onFocusChangeListener = onFocusChangeListener
        binding.actvGuild.onFocusChangeListener = onFocusChangeListener

        //region Text Changed Listener
        binding.tietShopName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun afterTextChanged(p0: Editable?) {
                // An empty field stores null rather than "", so there is one form for no name.
                // Whitespace-only text is kept as typed.
                currentFilters.shopName = p0?.toString()?.run { if (isEmpty()) null else this }
            }
        })

        binding.actvProvince.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only blank text clears the province, and other typed text leaves the last picked
                // id in place. The city is cleared with it because the city list belongs to the
                // province.
                if (p0==null || p0.isBlank()){
                    currentFilters.provinceId = null
                    clearSelectedCity()
                }
            }
        })

        binding.actvCity.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0==null || p0.isBlank()){
                    currentFilters.cityId = null
                }
            }
        })

        binding.actvGuild.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int)
            {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0==null || p0.isBlank()){
                    currentFilters.guildId = null
                }
            }
        })
        //endregion

        //region Selection Listener
        binding.actvProvince.setOnItemClickListener {parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as ProvincesModel
            // The id comes from the clicked item, and the text is set to its name with the cursor
            // at the end. The old city is dropped and the new province's cities are fetched.
            currentFilters.provinceId = model.id
            binding.actvProvince.setText(model.name)
            binding.actvProvince.setSelection(binding.actvProvince.length())

            clearSelectedCity()
            getCities(currentFilters.provinceId!!)
        }

        binding.actvCity.setOnItemClickListener {parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as CitiesModel
            currentFilters.cityId = model.id
            binding.actvCity.setText(model.name)
            binding.actvCity.setSelection(binding.actvCity.length())
        }

        binding.actvGuild.setOnItemClickListener {parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as IndustryModel
            currentFilters.guildId = model.id
            binding.actvGuild.setText(model.name)
            binding.actvGuild.setSelection(binding.actvGuild.length())
        }
        //endregion

        addOnShowAction {
            // Runs on every show, so reopening the sheet reloads both lists and restores the
            // selection from currentFilters.
            getProvincesAndGuilds()
        }

        expand()
    }

    private val binding = AlertShopsFilterBinding.bind(dialogView)

    private fun getProvincesAndGuilds()
    {
        sweetAlert?.showLoading()
        ProvincesCitiesIndustriesRetrofitService.getProvincesAndIndustries(object : SweetAlertRequestListener<ProvincesAndIndustriesResponseModel>(sweetAlert!!){
            override fun onResponse(body: ProvincesAndIndustriesResponseModel) {
                if (binding==null){
                    sweetAlert?.dismiss()
                    return
                }

                // With no province to restore, the loading dialog closes here. Otherwise it stays
                // up until getCities dismisses it, or closes below if the province is not listed.
                if (currentFilters.provinceId==null){
                    sweetAlert?.dismiss()
                }

                // Provinces
                binding.actvProvince.setAdapter(SelectProvinceAdapter(context,
                    body.entity.provinces
                ))

                // Restores the province by id. For example, provinces with ids [3, 7] and
                // provinceId 7 give index 1, so item 1 is selected, cities of 7 are fetched, and
                // getCities later closes the loading dialog. If 7 is missing, the elvis branch
                // closes it instead.
                if (currentFilters.provinceId!=null){
                    body.entity.provinces.firstOrNull {  it.id == currentFilters.provinceId }?.also {
                        val index = body.entity.provinces.indexOf(it)
                        if (index != -1){
                            binding.actvProvince.selectItem(it.name, index,false)
                        }

                        getCities(currentFilters.provinceId!!)
                    } ?: sweetAlert?.dismiss()
                }

                // Guilds
                binding.actvGuild.setAdapter(SelectIndustryAdapter(context,
                    body.entity.industries
                ))

                // Guilds are restored the same way, but they need no further request, so this
                // leaves the loading dialog alone.
                if (currentFilters.guildId!=null){
                    body.entity.industries.firstOrNull { it.id == currentFilters.guildId }?.also { model ->
                        val index = body.entity.industries.indexOf(model)
                        if (index != -1){
                            binding.actvGuild.selectItem(model.name, index,false)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fills the city dropdown for one province and then closes the loading dialog. It shows no
     * loading of its own, so after a province click it only closes whatever is showing.
     */
    private fun getCities(provinceId : Int)
    {
        ProvincesCitiesIndustriesRetrofitService.getCities(provinceId, object : SweetAlertRequestListener<GetCitiesResponseModel>(sweetAlert!!){
            override fun onResponse(body: GetCitiesResponseModel) {
                if (binding==null){
                    return
                }

                val cities = body.entity.cities
                binding.actvCity.setAdapter(SelectCityAdapter(context,
                    cities
                ))

                // A cityId from setCurrentFilters is reselected only if it is among this
                // province's cities. After a province click, clearSelectedCity has already set it
                // to null.
                if (currentFilters.cityId!=null){
                    cities.firstOrNull { it.id == currentFilters.cityId }?.also { cityModel ->
                        val index = cities.indexOf(cityModel)
                        if (index != -1){
                            binding.actvCity.selectItem(cityModel.name, index,false)
                        }
                    }
                }

                sweetAlert?.dismiss()
            }
        })
    }

    /**
     * Also emptying the text runs the city watcher, which sets the id to null again.
     */
    private fun clearSelectedCity(){
        currentFilters.cityId = null

        if (binding==null){
            return
        }

        binding.actvCity.setAdapter(SelectCityAdapter(context, listOf()))
        binding.actvCity.setText("")
    }

    private var currentFilters = ShopsFiltersModel.NO_FILTERS

    fun setCurrentFilters(currentFilters: ShopsFiltersModel?) : FilterShopsModalBottomSheet
    {
        // The given object itself is stored, not a copy, so edits in the sheet also change the
        // caller's model. A null argument becomes a fresh empty model.
        this.currentFilters = currentFilters ?: ShopsFiltersModel.NO_FILTERS

        if (binding==null){
            return this
        }

        // Only the shop name is written to a view here. Province, guild and city are matched back
        // from their ids when the sheet shows. Setting the text also runs the name watcher, which
        // stores the same value.
        binding.tietShopName.setText(currentFilters?.shopName)
        return this
    }

    /**
     * Returns the live object the sheet keeps editing.
     */
    fun getCurrentFilters(): ShopsFiltersModel = currentFilters

    fun setOnFilteredShopsReceivedListener(listener: OnFiltersReceivedListener) : FilterShopsModalBottomSheet {
        onFiltersReceivedListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnFiltersReceivedListener, replacing any listener set before.
     */
    fun setOnFilteredShopsReceivedListener(listener: (filters : ShopsFiltersModel) -> Unit) : FilterShopsModalBottomSheet{
        return setOnFilteredShopsReceivedListener(object : OnFiltersReceivedListener{
            override fun onFilter(filters: ShopsFiltersModel) {
                listener.invoke(filters)
            }
        })
    }
}
