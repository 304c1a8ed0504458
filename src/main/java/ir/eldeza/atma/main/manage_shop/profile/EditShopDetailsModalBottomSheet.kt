/*
 * Shows a bottom sheet for editing an existing shop's details and sends the edited values to the
 * server. The create factory builds the sheet, stores the shop and calls init to wire listeners.
 * When the sheet is shown, the text fields are filled from the shop and provinces and industries
 * are loaded, with the shop's current picks preselected; picking a province clears the city and
 * loads that province's cities. On submit, the inputs are read, validated and their errors shown,
 * and they are sent only when there are no errors. The provinceId, cityId and industryId fields
 * carry the current picks between the dropdown listeners, validation and the request.
 */
package ir.eldeza.atma.main.manage_shop.profile

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertEditShopDetailsBinding
import ir.eldeza.atma.main.cart.CitiesModel
import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.cart.SelectCityAdapter
import ir.eldeza.atma.main.cart.SelectProvinceAdapter
import ir.eldeza.atma.main.shops.IndustryModel
import ir.eldeza.atma.main.shops.SelectIndustryAdapter
import ir.eldeza.atma.main.shops.ShopModel
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.ProvincesAndIndustriesResponseModel
import ir.eldeza.atma.utils.retrofit.services.ManageShopRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService
import ir.eldeza.atma.utils.selectItem
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess

class EditShopDetailsModalBottomSheet private constructor(
    val context: Context,
    resource: Int,
    root: ViewGroup?
) : ModalBottomSheet(context, resource, root) {
    companion object {
        /**
         * Sets shopModel before calling init, because init reads the lateinit shopModel at once
         * and would throw if it were not yet assigned.
         */
        fun create(activity: Activity, shopModel: ShopModel): EditShopDetailsModalBottomSheet {
            val modalBottomSheet = EditShopDetailsModalBottomSheet(
                activity,
                R.layout.alert_edit_shop_details,
                null
            )
            modalBottomSheet.setCancelable(true)
            modalBottomSheet.setTransparentBackground()
            modalBottomSheet.shopModel = shopModel
            modalBottomSheet.init(activity)
            return modalBottomSheet
        }
    }

    /**
     * The generated binding is bound to the view inflated from the layout that create passes in,
     * so all widget access in this class goes through it.
     */
    private val binding: AlertEditShopDetailsBinding = AlertEditShopDetailsBinding.bind(dialogView)

    interface OnShopDetailsChangedListener {
        fun onShopDetailsChanged()
    }

    data class EditShopDetailsInputsModel(
        val name: String,
        val provinceId: Int?,
        val cityId: Int?,
        val industryId: Int?,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val phone: String,
        val description: String
    ) {
        /**
         * Holds one message per input, where an empty string means that input passed;
         * validateInputs fills only the fields whose checks fail.
         */
        data class ErrorModel(
            var nameError: String = "",
            var provinceIdError: String = "",
            var cityIdError: String = "",
            var industryIdError: String = "",
            var addressError: String = "",
            var latitudeError: String = "",
            var longitudeError: String = "",
            var phoneError: String = "",
            var descriptionError: String = ""
        ) {
            /**
             * Is true only when all nine messages are empty, so a single failed check blocks the
             * request.
             */
            val noError: Boolean
                get() = nameError.isEmpty() &&
                        provinceIdError.isEmpty() &&
                        cityIdError.isEmpty() &&
                        industryIdError.isEmpty() &&
                        addressError.isEmpty() &&
                        latitudeError.isEmpty() &&
                        longitudeError.isEmpty() &&
                        phoneError.isEmpty() &&
                        descriptionError.isEmpty()
        }
    }

    /**
     * Is assigned only by create, before init runs.
     */
    private lateinit var shopModel: ShopModel

    /**
     * These ids mirror the dropdown picks and start from the shop's stored values; null means
     * nothing is picked, which validation reports for province and city.
     */
    private var provinceId: Int? = null
    private var cityId: Int? = null
    private var industryId: Int? = null

    /**
     * Stays null until a setter is called, in which case a successful edit notifies no one.
     */
    private var onShopDetailsChangedListener: OnShopDetailsChangedListener? = null

    private fun init(activity: Activity) {
        // The request listeners below take sweetAlert with !!, so it has to be created here before
        // any request is made.
        sweetAlert = SweetAlertDialog(activity)

        // Requires the shop to have a province, since !! throws when shopModel.provinceId is null;
        // city and industry may be null.
        provinceId = shopModel.provinceId!!
        cityId = shopModel.cityId
        industryId = shopModel.industryId

        // Asks the parent layout to take focus so that the expanding focus listener below is not
        // the first thing a field receives.
        binding.llParent.requestFocus()

        binding.btnSubmit.setOnClickListener {
            val inputs = getInputs()
            val errors = validateInputs(inputs)
            // Errors are shown on every submit, including the empty ones, before the request is
            // sent only when errors.noError is true.
            showInputsErrors(errors)
            if (errors.noError) {
                sendValuesToServer(inputs)
            }
        }

        // Expands the sheet whenever any of the six text fields gains focus; losing focus does
        // nothing.
        val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                expand()
            }
        }

        binding.tietShopName.onFocusChangeListener = onFocusChangeListener
        binding.tietShopAddress.onFocusChangeListener = onFocusChangeListener
        binding.tietShopLatitude.onFocusChangeListener = onFocusChangeListener
        binding.tietShopLongitude.onFocusChangeListener = onFocusChangeListener
        binding.tietPhone.onFocusChangeListener = onFocusChangeListener
        binding.tietDescription.onFocusChangeListener = onFocusChangeListener

        // A picked province replaces the stored id, moves the cursor to the end of the text, drops
        // the old city, which belonged to the previous province, and loads the new province's
        // cities.
        binding.actvProvince.setOnItemClickListener { parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as ProvincesModel
            provinceId = model.id
            binding.actvProvince.setText(model.name)
            binding.actvProvince.setSelection(binding.actvProvince.length())
            clearSelectedCity()
            getCities(provinceId!!)
        }

        binding.actvCity.setOnItemClickListener { parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as CitiesModel
            cityId = model.id
            binding.actvCity.setText(model.name)
            binding.actvCity.setSelection(binding.actvCity.length())
        }

        binding.actvIndustry.setOnItemClickListener { parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as IndustryModel
            industryId = model.id
            binding.actvIndustry.setText(model.name)
            binding.actvIndustry.setSelection(binding.actvIndustry.length())
        }

        // Only blank text clears the picked province and its city; editing the text to some other
        // non-blank value keeps the last picked id.
        binding.actvProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    provinceId = null
                    clearSelectedCity()
                }
            }
        })

        // Blanking the city text, including the setText("") call in clearSelectedCity, resets
        // cityId to null.
        binding.actvCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    cityId = null
                }
            }
        })

        // Runs on each show: the loading dialog appears, and 300 ms later the fields are filled
        // and the lists requested.
        addOnShowAction {
            sweetAlert?.showLoading()
            Utils.runWithDelayOnUiThread(300L) {
                setShopDetails(shopModel)
                getProvincesAndIndustries()
            }
        }
    }

    /**
     * Fills only the free text fields; the dropdowns are filled later from the server lists in
     * getProvincesAndIndustries.
     */
    private fun setShopDetails(shopModel: ShopModel) {
        binding.tietShopName.setText(shopModel.name)
        binding.tietShopAddress.setText(shopModel.address)
        binding.tietShopLatitude.setText(shopModel.latitude)
        binding.tietShopLongitude.setText(shopModel.longitude)
        binding.tietPhone.setText(shopModel.phone)
        binding.tietDescription.setText(shopModel.description)
    }

    private fun getProvincesAndIndustries() {
        sweetAlert?.showLoading()
        val listener = object : SweetAlertRequestListener<ProvincesAndIndustriesResponseModel>(
            sweetAlert!!
        ) {
            // Dismisses the loading dialog and sets both adapters, then preselects the stored
            // picks by id. A stored id that is missing from the list leaves that dropdown empty
            // while the id field keeps its value.
            override fun onResponse(body: ProvincesAndIndustriesResponseModel) {
                sweetAlert?.dismiss()
                if (binding == null) return
                val provinces = body.entity.provinces
                binding.actvProvince.setAdapter(SelectProvinceAdapter(context, provinces))
                if (provinceId != null) {
                    val model = provinces.firstOrNull { it.id == provinceId }
                    if (model != null) {
                        val index = provinces.indexOf(model)
                        if (index != -1) binding.actvProvince.selectItem(model.name, index, false)
                        // Loads cities only when the shop's province was found, so that the stored
                        // cityId can be preselected once they arrive.
                        getCities(provinceId!!)
                    }
                }

                val industries = body.entity.industries
                binding.actvIndustry.setAdapter(SelectIndustryAdapter(context, industries))
                if (industryId != null) {
                    val model = industries.firstOrNull { it.id == industryId }
                    if (model != null) {
                        val index = industries.indexOf(model)
                        if (index != -1) binding.actvIndustry.selectItem(model.name, index, false)
                    }
                }
            }
        }
        ProvincesCitiesIndustriesRetrofitService.getProvincesAndIndustries(listener)
    }

    /**
     * Shows no loading dialog of its own, but dismisses sweetAlert on response and preselects
     * cityId when it is still set, which is true on the first load and false after a new province
     * pick.
     */
    private fun getCities(provinceId: Int) {
        val listener = object : SweetAlertRequestListener<GetCitiesResponseModel>(sweetAlert!!) {
            override fun onResponse(body: GetCitiesResponseModel) {
                sweetAlert?.dismiss()
                if (binding == null) return
                val cities = body.entity.cities
                binding.actvCity.setAdapter(SelectCityAdapter(context, cities))
                if (cityId != null) {
                    val model = cities.firstOrNull { it.id == cityId }
                    if (model != null) {
                        val index = cities.indexOf(model)
                        if (index != -1) binding.actvCity.selectItem(model.name, index, false)
                    }
                }
            }
        }
        ProvincesCitiesIndustriesRetrofitService.getCities(provinceId, listener)
    }

    /**
     * Sets an empty adapter so that cities of the previous province can no longer be picked;
     * clearing the text also triggers the city watcher.
     */
    private fun clearSelectedCity() {
        cityId = null
        if (binding != null) {
            binding.actvCity.setAdapter(SelectCityAdapter(context, listOf()))
            binding.actvCity.setText("")
        }
    }

    /**
     * Text inputs are trimmed, so, for example, " 35.7 " in the latitude field becomes 35.7. The
     * ids come from the picked fields, not from the dropdown text.
     */
    private fun getInputs(): EditShopDetailsInputsModel {
        val name = binding.tietShopName.text.toString().trim()
        val address = binding.tietShopAddress.text.toString().trim()
        // Empty coordinates are sent as -1.0; text that is no number becomes NaN, which
        // validateInputs reports
        val latitude =
            binding.tietShopLatitude.text.toString().trim().ifEmpty { "-1.0" }.toDoubleOrNull() ?: Double.NaN
        val longitude =
            binding.tietShopLongitude.text.toString().trim().ifEmpty { "-1.0" }.toDoubleOrNull() ?: Double.NaN
        val phone = binding.tietPhone.text.toString().trim()
        val description = binding.tietDescription.text.toString().trim()
        return EditShopDetailsInputsModel(
            name,
            provinceId,
            cityId,
            industryId,
            address,
            latitude,
            longitude,
            phone,
            description
        )
    }

    /**
     * Name, address, phone and description are passed to the Validator checks, with the phone
     * checked by validateMobile. Province and city are checked by reading the fields, which match
     * the inputs because getInputs read them just before.
     */
    private fun validateInputs(inputs: EditShopDetailsInputsModel): EditShopDetailsInputsModel.ErrorModel {
        val errors = EditShopDetailsInputsModel.ErrorModel()
        if (!Validator.validateName(inputs.name)) {
            errors.nameError = context.getString(R.string.alert_introduce_shop__error__shop_name)
        }
        // Industry is never checked, so its error field always stays empty and never blocks
        // submission. Latitude and longitude are checked only for text that is no number.
        if (provinceId == null) {
            errors.provinceIdError = context.getString(R.string.alert_introduce_shop__error__province)
        }
        if (cityId == null) {
            errors.cityIdError = context.getString(R.string.alert_introduce_shop__error__city)
        }
        if (!Validator.validateAddress(inputs.address)) {
            errors.addressError =
                context.getString(R.string.alert_introduce_shop__error__shop_address)
        }
        if (inputs.latitude.isNaN()) {
            errors.latitudeError = context.getString(R.string.alert_introduce_shop__error__latitude)
        }
        if (inputs.longitude.isNaN()) {
            errors.longitudeError = context.getString(R.string.alert_introduce_shop__error__longitude)
        }
        if (!Validator.validateMobile(inputs.phone)) {
            errors.phoneError = context.getString(R.string.fragment_auth__error__phone)
        }
        if (!Validator.validateNormalText(inputs.description)) {
            errors.descriptionError =
                context.getString(R.string.alert_introduce_shop__error__description)
        }
        return errors
    }

    /**
     * Calls showError on every field that has an error slot; industry has none, which matches
     * validateInputs never setting its error.
     */
    private fun showInputsErrors(errors: EditShopDetailsInputsModel.ErrorModel) {
        binding.tilDescription.showError(errors.descriptionError)
        binding.tilPhone.showError(errors.phoneError)
        binding.tilShopLongitude.showError(errors.longitudeError)
        binding.tilShopLatitude.showError(errors.latitudeError)
        binding.tilShopAddress.showError(errors.addressError)
        binding.tilCity.showError(errors.cityIdError)
        binding.tilProvince.showError(errors.provinceIdError)
        binding.tilShopName.showError(errors.nameError)
    }

    /**
     * Reads the shop id from the shop given to create, so the edit always targets that shop.
     */
    private fun sendValuesToServer(inputsModel: EditShopDetailsInputsModel) {
        sweetAlert?.showLoading()
        val shopId = shopModel.id
        val listener =
            object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    // Registers the dismiss listener before the success dialog, so that dismissing
                    // the sheet from the confirm button notifies the changed-details listener.
                    // Once the listener is set, any later dismissal of the sheet notifies it too.
                    setOnDismissListener {
                        onShopDetailsChangedListener?.onShopDetailsChanged()
                    }

                    sweetAlert?.showSuccess(body.message, confirmClickListener = {
                        dismiss()
                    })
                }
            }
        ManageShopRetrofitService.editShopDetails(shopId, inputsModel, listener)
    }

    /**
     * Replaces any earlier listener and returns the sheet so the call can be chained after create.
     */
    fun setOnShopDetailsChangedListener(l: OnShopDetailsChangedListener): EditShopDetailsModalBottomSheet {
        this.onShopDetailsChangedListener = l
        return this
    }

    /**
     * Wraps the lambda in an OnShopDetailsChangedListener and uses the interface overload, so it
     * too replaces the earlier listener.
     */
    fun setOnShopDetailsChangedListener(l: () -> Unit): EditShopDetailsModalBottomSheet {
        return setOnShopDetailsChangedListener(object : OnShopDetailsChangedListener {
            override fun onShopDetailsChanged() {
                l.invoke()
            }
        })
    }
}
