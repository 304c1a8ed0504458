/*
 * Shows a bottom-sheet form for introducing a shop and submits it to the server. On creation it
 * requests the province list, and picking a province requests that province's cities; each
 * dropdown pick stores an id in provinceId or cityId. On submit, getInputs takes a snapshot of the
 * form, validateInputs builds one message per field, showInputsErrors displays them, and
 * sendValuesToServer runs only when every message is empty. One SweetAlertDialog, created in init,
 * is shared by all requests as the loading and result display, so init must run before any request
 * is made.
 */
package ir.eldeza.atma.main.shops

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.AlertIntroduceShopBinding
import ir.eldeza.atma.main.cart.CitiesModel
import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.cart.SelectCityAdapter
import ir.eldeza.atma.main.cart.SelectProvinceAdapter
import ir.eldeza.atma.utils.Constants
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.RandomUtil
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProvincesResponseModel
import ir.eldeza.atma.utils.retrofit.services.IntroduceShopRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import kotlin.random.Random

/**
 * The constructor is private, so instances come only from create, which applies the sheet settings
 * and calls init.
 */
class IntroduceShopModalBottomSheet private constructor(val context: Context, modalBottomSheetLayout: Int, parent: ViewGroup?)
    : ModalBottomSheet(context, modalBottomSheetLayout, parent) {
    /**
     * Binds to dialogView from ModalBottomSheet, the view built from the layout passed to the
     * constructor.
     */
    private val binding = AlertIntroduceShopBinding.bind(dialogView)

    /**
     * This snapshot of the form is passed unchanged to introduceShop. percent, latitude and
     * longitude may hold the -1, -1.0 or NaN values from getInputs until validation has rejected
     * them.
     */
    data class IntroduceShopInputsModel(
        val shopName: String,
        val provinceId: Int,
        val cityId: Int,
        val shopAddress: String,
        val serviceDays: String,
        val serviceHours: String,
        val percent: Int,
        val latitude: Double,
        val longitude: Double,
        val shopPhone: String,
        val managerName: String,
        val managerPhone: String,
        val description: String
    ) {
        // Each property holds one message for one input, and an empty string means that input
        // passed. The properties are var so that validateInputs can start with all of them empty
        // and fill in only the inputs that fail.
        data class ErrorModel(
            var shopNameError: String,
            var provinceIdError: String,
            var cityIdError: String,
            var shopAddressError: String,
            var serviceDaysError: String,
            var serviceHoursError: String,
            var percentError: String,
            var latitudeError: String,
            var longitudeError: String,
            var shopPhoneError: String,
            var managerNameError: String,
            var managerPhoneError: String,
            var descriptionError: String
        ) {
            /**
             * This is true only when all 13 messages are empty. If percentError alone holds a
             * message, it is false and no request is sent.
             */
            val noError: Boolean
                get() {
                    return shopNameError.isEmpty() && provinceIdError.isEmpty() && cityIdError.isEmpty() && shopAddressError.isEmpty() &&
                            serviceDaysError.isEmpty() && serviceHoursError.isEmpty() && percentError.isEmpty() && latitudeError.isEmpty() &&
                            longitudeError.isEmpty() && shopPhoneError.isEmpty() && managerNameError.isEmpty() &&
                            managerPhoneError.isEmpty() && descriptionError.isEmpty()
                }
        }
    }

    companion object {
        /**
         * The sheet is built with a null parent and made cancelable with a transparent background.
         * init then wires the listeners and creates the dialog, and it also starts the province
         * request, so a loading dialog appears as soon as create returns.
         */
        fun create(activity: Activity): IntroduceShopModalBottomSheet {
            val modalBottomSheet = IntroduceShopModalBottomSheet(activity, R.layout.alert_introduce_shop, null)
            modalBottomSheet.setCancelable(true)
            modalBottomSheet.setTransparentBackground()
            modalBottomSheet.init(activity)
            return modalBottomSheet
        }
    }


    /**
     * Both ids stay Constants.NO_ID until a dropdown item is picked. Each new province pick puts
     * cityId back to NO_ID, so a city from the previous province can't be submitted with the new
     * one.
     */
    private var provinceId: Int = Constants.NO_ID
    private var cityId: Int = Constants.NO_ID

    private fun init(activity: Activity) {
        binding.apply {
            // Focus starts on the parent layout, so no text field is focused at the start.
            llParent.requestFocus()
            // Every press shows the messages for all fields again. A message that is now empty
            // replaces the one shown for that field earlier.
            btnRequest.setOnClickListener {
                val inputs = getInputs()
                val errorModel = validateInputs(inputs)
                showInputsErrors(errorModel)
                if (errorModel.noError)
                    sendValuesToServer(inputs)
            }
            // Focusing one of these five fields expands the sheet. The service days, service
            // hours, percent, coordinate and manager phone fields don't have this listener.
            val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) expand() }
            tietShopName.onFocusChangeListener = onFocusChangeListener
            tietShopAddress.onFocusChangeListener = onFocusChangeListener
            tietShopPhone.onFocusChangeListener = onFocusChangeListener
            tietShopManagerName.onFocusChangeListener = onFocusChangeListener
            tietDescription.onFocusChangeListener = onFocusChangeListener
        }
        // The dialog must exist before getProvinces, which passes sweetAlert!! to its request
        // listener.
        sweetAlert = SweetAlertDialog(activity)
        getProvinces()
    }


    /**
     * Only setFakeData sets this to true.
     */
    private var isFakeDataSet = false

    // Fills the form with random test values
    private fun setFakeData() {
        isFakeDataSet = true
        // All the text fields in one fill share this number. For example, 42 gives "Shop 42" and
        // "Address 42".
        val num = Random.nextInt()
        binding.apply {
            tietShopName.setText("Shop $num")
            tietShopAddress.setText("Address $num")
            tietShopServiceDays.setText("ServiceDays $num")
            tietShopServiceHours.setText("ServiceHours $num")
            // nextInt(1, 101) excludes 101, so the value is always within the 1..100 range that
            // validateInputs accepts.
            tietShopPercent.setText(Random.nextInt(1, 101).toString())
            tietShopLatitude.setText("37.7749")
            tietShopLongitude.setText("-122.4194")
            tietShopPhone.setText(RandomUtil.randomPhone("035"))
            tietShopManagerName.setText("ManagerName $num")
            tietShopManagerPhone.setText(RandomUtil.randomPhone("09"))
            tietDescription.setText("Description $num")

        }
    }

    /**
     * The loading dialog is dismissed when the response arrives. The province click handler is set
     * up before the adapter receives body.entity.
     */
    private fun getProvinces() {
        sweetAlert?.showLoading()
        ProvincesCitiesIndustriesRetrofitService.getProvinces(object :
            SweetAlertRequestListener<GetProvincesResponseModel>(sweetAlert!!) {
            override fun onResponse(body: GetProvincesResponseModel) {
                this@IntroduceShopModalBottomSheet.sweetAlert?.dismiss()
                if (binding == null) return
                binding.actvProvince.setOnItemClickListener { parent, view, position, id ->
                    val item = parent.getItemAtPosition(position) as ProvincesModel
                    // The chosen province replaces the old one, the city, its list and text are
                    // cleared, and then the cities for this province are requested.
                    provinceId = item.id
                    cityId = Constants.NO_ID
                    binding.actvProvince.setText(item.name)
                    // Moves the cursor to the end of the text that was just set.
                    binding.actvProvince.setSelection(binding.actvProvince.length())
                    // The old province's cities can't be picked while the new city request is
                    // still waiting for its response.
                    binding.actvCity.setAdapter(SelectCityAdapter(context, emptyList()))
                    binding.actvCity.setText("")
                    getCities(provinceId)

                    // The city listener is set again on each province pick, and each time it
                    // replaces the previous listener.
                    binding.actvCity.setOnItemClickListener { citiesModelParent, citiesModelView, citiesModelPosition, citiesModelId ->
                        val citiesModelItem = citiesModelParent.getItemAtPosition(citiesModelPosition) as CitiesModel
                        cityId = citiesModelItem.id
                        binding.actvCity.setText(citiesModelItem.name)
                        binding.actvCity.setSelection(binding.actvCity.length())
                    }
                }

                binding.actvProvince.setAdapter(SelectProvinceAdapter(context, body.entity))
            }
        })
    }

    /**
     * The cities from the response fill the adapter that the province handler had emptied. Unlike
     * getProvinces, this method doesn't call showLoading itself.
     */
    private fun getCities(id: Int) {
        ProvincesCitiesIndustriesRetrofitService.getCities(id, object :
            SweetAlertRequestListener<GetCitiesResponseModel>(sweetAlert!!) {
            override fun onResponse(body: GetCitiesResponseModel) {
                if (binding == null) return
                // body.entity.cities becomes the dropdown's list. The city click listener is
                // already in place from the province handler.
                binding.actvCity.setAdapter(SelectCityAdapter(context, body.entity.cities))
            }
        })
    }


    /**
     * All text is trimmed, so a field holding only spaces reads as empty. The two ids come from
     * the fields that the dropdown handlers set.
     */
    private fun getInputs(): IntroduceShopInputsModel {
        val shopName = binding.tietShopName.text.toString().trim()
        val provinceId = provinceId
        val cityId = cityId
        val shopAddress = binding.tietShopAddress.text.toString().trim()
        val serviceDays = binding.tietShopServiceDays.text.toString().trim()
        val serviceHours = binding.tietShopServiceHours.text.toString().trim()
        val tmpPercent = binding.tietShopPercent.text.toString().trim()
        // An empty field, or one that is not a whole number within Int range, becomes -1, which
        // fails the 1..100 check in validateInputs, so it shows the percent error. For example ""
        // gives -1 and an error, while "50" gives 50 and passes.
        val percent = (if (tmpPercent.isNotEmpty()) tmpPercent else "-1").toIntOrNull() ?: -1
        val tmpLatitude = binding.tietShopLatitude.text.toString().trim()
        // An empty field becomes -1.0 so that parsing does not fail on a blank entry, and text
        // that is not a number, such as "-", becomes NaN, which validateInputs rejects. The same
        // applies to longitude below.
        val latitude = (if (tmpLatitude.isNotEmpty()) tmpLatitude else "-1.0").toDoubleOrNull() ?: Double.NaN
        val tmpLongitude = binding.tietShopLongitude.text.toString().trim()
        val longitude = (if (tmpLongitude.isNotEmpty()) tmpLongitude else "-1.0").toDoubleOrNull() ?: Double.NaN
        val shopPhone = binding.tietShopPhone.text.toString().trim()
        val managerName = binding.tietShopManagerName.text.toString().trim()
        val managerPhone = binding.tietShopManagerPhone.text.toString().trim()
        val description = binding.tietDescription.text.toString().trim()
        return IntroduceShopInputsModel(shopName, provinceId, cityId, shopAddress, serviceDays, serviceHours, percent, latitude, longitude, shopPhone, managerName, managerPhone, description)
    }

    /**
     * Each check runs on its own, so all failing fields get their messages in one pass. The
     * province and city checks read the class fields rather than the snapshot. The coordinate
     * ranges include their ends, so 90.0 passes and 90.1 fails. NaN fails both range checks
     * because every comparison with NaN is false.
     */
    private fun validateInputs(inputsModel: IntroduceShopInputsModel): IntroduceShopInputsModel.ErrorModel {
        val errorModel = IntroduceShopInputsModel.ErrorModel("", "", "", "", "", "", "", "", "", "", "", "", "")
        if (!Validator.validateName(inputsModel.shopName)) errorModel.shopNameError = context.getString(R.string.alert_introduce_shop__error__shop_name)
        if (provinceId == Constants.NO_ID) errorModel.provinceIdError = context.getString(R.string.alert_introduce_shop__error__province)
        if (cityId == Constants.NO_ID) errorModel.cityIdError = context.getString(R.string.alert_introduce_shop__error__city)
        if (!Validator.validateAddress(inputsModel.shopAddress)) errorModel.shopAddressError = context.getString(R.string.alert_introduce_shop__error__shop_address)
        if (!Validator.validateNormalText(inputsModel.serviceDays)) errorModel.serviceDaysError = context.getString(R.string.alert_introduce_shop__error__service_days)
        if (!Validator.validateNormalText(inputsModel.serviceHours)) errorModel.serviceHoursError = context.getString(R.string.alert_introduce_shop__error__service_hours)
        if (inputsModel.percent !in 1..100) errorModel.percentError = context.getString(R.string.alert_introduce_shop__error__percent)
        if (inputsModel.latitude !in -90.0..90.0) errorModel.latitudeError = context.getString(R.string.alert_introduce_shop__error__latitude)
        if (inputsModel.longitude !in -180.0..180.0) errorModel.longitudeError = context.getString(R.string.alert_introduce_shop__error__longitude)
        if (!Validator.validateTelephone(inputsModel.shopPhone)) errorModel.shopPhoneError = context.getString(R.string.alert_introduce_shop__error__phone)
        if (!Validator.validateName(inputsModel.managerName)) errorModel.managerNameError = context.getString(R.string.alert_introduce_shop__error__manager_name)
        if (!Validator.validateMobile(inputsModel.managerPhone)) errorModel.managerPhoneError = context.getString(R.string.alert_introduce_shop__error__manager_phone)
        if (!Validator.validateNormalText(inputsModel.description)) errorModel.descriptionError = context.getString(R.string.alert_introduce_shop__error__description)
        return errorModel
    }

    /**
     * Each message goes to its field's layout, including the empty messages for fields that
     * passed.
     */
    private fun showInputsErrors(errorModel: IntroduceShopInputsModel.ErrorModel) {
        binding.tilDescription.showError(errorModel.descriptionError)
        binding.tilShopManagerPhone.showError(errorModel.managerPhoneError)
        binding.tilShopManagerName.showError(errorModel.managerNameError)
        binding.tilShopPhone.showError(errorModel.shopPhoneError)
        binding.tilShopLongitude.showError(errorModel.longitudeError)
        binding.tilShopLatitude.showError(errorModel.latitudeError)
        binding.tilShopPercent.showError(errorModel.percentError)
        binding.tilShopServiceHours.showError(errorModel.serviceHoursError)
        binding.tilShopServiceDays.showError(errorModel.serviceDaysError)
        binding.tilShopAddress.showError(errorModel.shopAddressError)
        binding.tilCity.showError(errorModel.cityIdError)
        binding.tilProvince.showError(errorModel.provinceIdError)
        binding.tilShopName.showError(errorModel.shopNameError)
    }

    /**
     * If the server replies, its message is shown in the shared dialog and the sheet is then
     * dismissed. The dialog was created from the activity, not from the sheet, so it is a separate
     * dialog from the sheet.
     */
    private fun sendValuesToServer(inputsModel: IntroduceShopInputsModel) {
        sweetAlert?.showLoading()
        IntroduceShopRetrofitService.introduceShop(inputsModel, object : SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
            override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                this@IntroduceShopModalBottomSheet.sweetAlert?.showSuccess(body.message)
                this@IntroduceShopModalBottomSheet.dismiss()
            }
        })
    }
}
