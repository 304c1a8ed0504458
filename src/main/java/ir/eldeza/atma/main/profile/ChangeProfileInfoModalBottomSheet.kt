/*
 * A bottom sheet for editing the user's profile: it loads the current profile from the server when
 * shown, fills the fields, and sends the edited values back. The province and city dropdowns are
 * linked. Picking or blanking a province clears the chosen city, and a pick also loads that
 * province's cities. The selected ids are kept in fields rather than read from the dropdown text.
 * Submitting reads the inputs, validates them and shows each field's message, and sends only when
 * every message is empty; a successful save dismisses the sheet and notifies the listener. All
 * network calls share the one SweetAlertDialog that init creates.
 */
package ir.eldeza.atma.main.profile

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.main.shops.ShopModel
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.AlertChangeProfileInfoBinding
import ir.eldeza.atma.main.cart.CitiesModel
import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.cart.SelectCityAdapter
import ir.eldeza.atma.main.cart.SelectProvinceAdapter
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.ModalBottomSheet
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.SweetAlertRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProfileResponseModel
import ir.eldeza.atma.utils.retrofit.services.ProfileRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService
import ir.eldeza.atma.utils.hideKeyboard
import ir.eldeza.atma.utils.selectItem
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.toRegularString
import java.util.Date

/**
 * The constructor is private, so instances come only from create, which configures the sheet and
 * runs init before anyone can show it.
 */
class ChangeProfileInfoModalBottomSheet private constructor(
    val context: Context,
    layoutResId: Int,
    container: ViewGroup?
) : ModalBottomSheet(context, layoutResId, container) {
    /**
     * Binds to the view the base class inflated from the layout id; property initializers run
     * inside the constructor, so the binding exists before create's apply block calls init.
     */
    private val binding = AlertChangeProfileInfoBinding.bind(this.dialogView)

    private var onProfileInfoChangedListener: OnProfileInfoChangedListener? = null
    /**
     * Server id of the selected province, set on an item click or from the loaded profile and
     * cleared when the dropdown text becomes blank; getInputs sends this id, not the visible text.
     */
    private var provinceId: Int? = null
    /**
     * Server id of the selected city; it is cleared by clearSelectedCity or blank city text, and
     * getCities uses it to preselect the matching item.
     */
    private var cityId: Int? = null
    /**
     * Gregorian form of the birth date; the text field only shows a Persian string, so this field
     * is what gets sent and what the picker opens on.
     */
    private var dateOfBirthGregorian: Date? = null

    companion object {
        /**
         * Takes an Activity because SweetAlertDialog is built from it in init; the same activity
         * serves as the sheet's context.
         */
        fun create(activity: Activity) =
            ChangeProfileInfoModalBottomSheet(
                activity,
                R.layout.alert_change_profile_info,
                null
            ).apply {
                this.setCancelable(true)
                this.setUnCollapsable()
                this.setTransparentBackground()
                this.init(activity)
            }
    }

    private fun init(activity: Activity) {
        this.sweetAlert = SweetAlertDialog(activity)
        binding.llParent.requestFocus()

        // Expands the sheet whenever one of the fields below gains focus; losing focus does
        // nothing, so the sheet stays expanded.
        val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                expand()
        }

        binding.tietFirstName.onFocusChangeListener = onFocusChangeListener
        binding.tietLastName.onFocusChangeListener = onFocusChangeListener
        binding.tietNationalCode.onFocusChangeListener = onFocusChangeListener
        binding.actvProvince.onFocusChangeListener = onFocusChangeListener
        binding.actvCity.onFocusChangeListener = onFocusChangeListener

        // The order matters: errors are shown from every validation result, including an
        // error-free one, before deciding whether to send.
        binding.btnSubmit.setOnClickListener {
            val inputsModel = getInputs()
            val errorModel = validateInputs(inputsModel)
            showInputsErrors(errorModel)

            if (errorModel.noError)
                sendValuesToServer(inputsModel)
        }

        // A pick stores the province id, writes its name and moves the cursor to the end, then
        // drops the old city and loads the new province's cities.
        binding.actvProvince.setOnItemClickListener { parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as ProvincesModel
            this.provinceId = model.id
            binding.actvProvince.setText(model.name)
            binding.actvProvince.setSelection(binding.actvProvince.length())

            // Clearing first keeps a city id from the previous province from being submitted
            // alongside the new province.
            this.clearSelectedCity()
            this.getCities(this.provinceId!!)
        }
        binding.actvCity.setOnItemClickListener { parent, _, position, _ ->
            val model = parent.getItemAtPosition(position) as CitiesModel
            this.cityId = model.id
            binding.actvCity.setText(model.name)
            binding.actvCity.setSelection(binding.actvCity.length())
        }

        binding.actvProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only fully blank text resets the province; the city is reset with it since cities
            // are loaded per province.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    this@ChangeProfileInfoModalBottomSheet.provinceId = null
                    this@ChangeProfileInfoModalBottomSheet.clearSelectedCity()
                }
            }
        })
        binding.actvCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank city text drops the city id; clearSelectedCity relies on this as well as
            // setting the id itself.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank())
                    this@ChangeProfileInfoModalBottomSheet.cityId = null
            }
        })

        // The end icon clears both the stored Gregorian date and its displayed text, leaving
        // dateOfBirth null in the inputs.
        binding.tilDateOfBirth.setEndIconOnClickListener {
            this.dateOfBirthGregorian = null
            binding.tietDateOfBirth.setText("")
        }
        binding.tietDateOfBirth.setOnClickListener {
            // The picker opens on the stored birth date, or today when none is set; a selection
            // stores the Gregorian date and displays the Persian text.
            PersianDatePickerDialog(context)
                .setPositiveButtonString(context.getString(R.string.text_ok))
                .setNegativeButton(context.getString(R.string.text_cancel))
                .setTodayButtonVisible(false)
                .setMaxYear(-1)
                .setMinYear(1300)
                .setTitleType(2)
                .setShowInBottomSheet(true)
                .setInitDate(this.dateOfBirthGregorian ?: Date())
                .setListener(object : PersianPickerListener {
                    override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                        this@ChangeProfileInfoModalBottomSheet.dateOfBirthGregorian =
                            persianPickerDate.gregorianDate
                        binding.tietDateOfBirth.setText(persianPickerDate.toRegularString())
                    }

                    override fun onDismissed() {
                    }
                }).show()
        }

        // Fetches the profile as a show action, so the fields are filled from the server after the
        // sheet appears.
        addOnShowAction {
            this.getProfileFromServer()
        }
    }

    /**
     * Shows the loading dialog, then on response dismisses it, fills the text fields and stored
     * ids, builds the province list, preselects the saved province and requests its cities.
     */
    private fun getProfileFromServer() {
        this.sweetAlert?.showLoading()
        ProfileRetrofitService.getProfile(object :
            SweetAlertRequestListener<GetProfileResponseModel>(sweetAlert!!) {
            override fun onResponse(body: GetProfileResponseModel) {
                this@ChangeProfileInfoModalBottomSheet.sweetAlert?.dismiss()

                binding.let { binding ->
                    val model = body.entity.user

                    binding.tietFirstName.setText(model.firstName)
                    binding.tietLastName.setText(model.lastName)
                    binding.tietNationalCode.setText(model.nationalCode)
                    this@ChangeProfileInfoModalBottomSheet.dateOfBirthGregorian =
                        model.dateOfBirthGregorianDate
                    binding.tietDateOfBirth.setText(model.dateOfBirthPersianDateString)
                    // cityId is set before getCities runs, so when the cities arrive the saved
                    // city can be found and preselected.
                    this@ChangeProfileInfoModalBottomSheet.cityId = model.cityId
                    this@ChangeProfileInfoModalBottomSheet.provinceId =
                        body.entity.selectedProvinceId

                    val provinces =
                        body.entity.provinces

                    binding.actvProvince.setAdapter(SelectProvinceAdapter(context, provinces))

                    // Cities are fetched only when the saved province id matches an item in the
                    // returned list.
                    if (this@ChangeProfileInfoModalBottomSheet.provinceId != null) {
                        provinces
                            .find { it.id == this@ChangeProfileInfoModalBottomSheet.provinceId }
                            ?.let { foundModel ->
                                val index = provinces.indexOf(foundModel)
                                if (index != -1)
                                    binding.actvProvince.selectItem(foundModel.name, index, false)

                                this@ChangeProfileInfoModalBottomSheet.getCities(this@ChangeProfileInfoModalBottomSheet.provinceId!!)
                            }
                    }

                    // With a known referrer name, the field shows that name as plain text and is
                    // disabled, so getInputs yields null and the referrer is not resent; with
                    // none, it is enabled for a numeric shop id.
                    body.entity.referrerShopName.let { referrerShopName ->
                        binding.tietReferrerShop.inputType = if (referrerShopName != null)
                            InputType.TYPE_CLASS_TEXT
                        else
                            InputType.TYPE_CLASS_NUMBER
                        binding.tietReferrerShop.setText(referrerShopName)

                        binding.tilReferrerShop.isEnabled = referrerShopName == null

                        // The hint is shown only while the referrer field has focus.
                        binding.tietReferrerShop.setOnFocusChangeListener { v, hasFocus ->
                            binding.tietReferrerShop.hint = if (hasFocus)
                                context.getString(R.string.alert_change_profile_referrer_shop_id__hint)
                            else
                                null
                        }
                    }
                }
            }
        })
    }

    /**
     * Replaces the city list for the given province and preselects cityId when it is present. It
     * does not show loading itself but dismisses the shared dialog at the end, and it needs init
     * to have created that dialog.
     */
    fun getCities(provinceId: Int) {
        ProvincesCitiesIndustriesRetrofitService.getCities(
            provinceId,
            object : SweetAlertRequestListener<GetCitiesResponseModel>(sweetAlert!!) {
                override fun onResponse(body: GetCitiesResponseModel) {
                    val cities = body.entity.cities

                    binding.let { binding ->
                        binding.actvCity.setAdapter(SelectCityAdapter(context, cities))

                        if (this@ChangeProfileInfoModalBottomSheet.cityId != null) {
                            cities
                                .find { it.id == this@ChangeProfileInfoModalBottomSheet.cityId }
                                ?.let { foundModel ->
                                    val index = cities.indexOf(foundModel)
                                    if (index != -1)
                                        binding.actvCity.selectItem(foundModel.name, index, false)
                                }
                        }
                    }

                    this@ChangeProfileInfoModalBottomSheet.sweetAlert?.dismiss()
                }
            })
    }

    /**
     * Uses an empty adapter so cities of the previous province cannot be picked while the new list
     * loads.
     */
    private fun clearSelectedCity() {
        this.cityId = null
        binding.apply {
            this.actvCity.setAdapter(SelectCityAdapter(context, listOf()))
            this.actvCity.setText("")
        }
    }


    /**
     * Text fields are trimmed; the date, province and city come from the stored fields, so they
     * can be null even when text is visible.
     */
    private fun getInputs(): ChangeProfileInfoInputsModel {
        val firstName =
            this.binding.tietFirstName.text.toString().trim()
        val lastName =
            this.binding.tietLastName.text.toString().trim()
        val nationalCode =
            this.binding.tietNationalCode.text.toString().trim()
        val dateOfBirth = this.dateOfBirthGregorian
        val provinceId = this.provinceId
        val cityId = this.cityId
        // Returns null when the field is disabled or blank, the parsed id otherwise, and -1, which
        // validateInputs rejects, for text that is not an id.
        val referrerShopId: Int? = this.binding.tietReferrerShop.let {
            if (!it.isEnabled)
                return@let null

            it.text?.toString()?.trim()?.ifEmpty { null }?.let { id -> id.toIntOrNull() ?: -1 }
        }

        return ChangeProfileInfoInputsModel(
            firstName,
            lastName,
            nationalCode,
            dateOfBirth,
            provinceId,
            cityId,
            referrerShopId
        )
    }

    /**
     * Only the names, the national code and the referrer id are checked; the date, province and
     * city messages stay empty, so those values may be sent as null. For example, a blank first
     * name sets firstNameError, noError becomes false and nothing is sent.
     */
    private fun validateInputs(model: ChangeProfileInfoInputsModel): ChangeProfileInfoInputsModel.ErrorModel {
        val errorModel = ChangeProfileInfoInputsModel.ErrorModel()

        //CHECK IS FIRST NAME VALID
        if (!Validator.validateName(model.firstName))
            errorModel.firstNameError =
                context.getString(R.string.fragment_edit_profile__error__first_name)

        //CHECK IS LAST NAME VALID
        if (!Validator.validateName(model.lastName))
            errorModel.lastNameError =
                context.getString(R.string.fragment_edit_profile__error__last_name)

        //CHECK IS NATIONAL CODE VALID
        if (!Validator.validateNationalCode(model.nationalCode))
            errorModel.nationalCodeError =
                context.getString(R.string.fragment_edit_profile__error__national_code)

        //CHECK IS REFERRER SHOP ID VALID
        if (model.referrerShopId == ShopModel.SHOP_NO_ID)
            errorModel.referrerShopIdError =
                context.getString(R.string.fragment_register__error__referrer_shop)

        return errorModel
    }

    /**
     * Every layout receives its message, empty ones included, so a passing field gets an empty
     * string rather than keeping a stale message.
     */
    private fun showInputsErrors(errorModel: ChangeProfileInfoInputsModel.ErrorModel) {
        binding.tilReferrerShop.showError(errorModel.referrerShopIdError)
        binding.tilCity.showError(errorModel.cityIdError)
        binding.tilProvince.showError(errorModel.provinceIdError)
        binding.tilDateOfBirth.showError(errorModel.dateOfBirthError)
        binding.tilNationalCode.showError(errorModel.nationalCodeError)
        binding.tilLastName.showError(errorModel.lastNameError)
        binding.tilFirstName.showError(errorModel.firstNameError)
    }

    /**
     * Hides the keyboard from whichever view holds focus, if any, before sending.
     */
    private fun sendValuesToServer(inputsModel: ChangeProfileInfoInputsModel) {
        this.sweetAlert?.showLoading()

        this.binding.root.findFocus()?.hideKeyboard()
        ProfileRetrofitService.editProfile(
            inputsModel,
            object :
                SweetAlertRequestListener<DefaultServerResponseModelWithoutEntity>(sweetAlert!!) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    // The dismiss listener is attached only after a successful save, so closing
                    // the sheet without saving never notifies the profile listener.
                    this@ChangeProfileInfoModalBottomSheet.setOnDismissListener {
                        onProfileInfoChangedListener?.onProfileInfoChanged(null)
                    }

                    // Confirming the success message dismisses the sheet, which fires the listener
                    // above with null.
                    sweetAlert?.showSuccess(body.message, false, {
                        this@ChangeProfileInfoModalBottomSheet.dismiss()
                    })
                }
            })
    }

    fun setOnProfileInfoChangedListener(l: OnProfileInfoChangedListener): ChangeProfileInfoModalBottomSheet {
        this.onProfileInfoChangedListener = l
        return this
    }

    /**
     * Wraps the lambda in the listener interface and delegates, returning this for chaining.
     */
    fun setOnProfileInfoChangedListener(l: (UserModel?) -> Unit): ChangeProfileInfoModalBottomSheet {
        return setOnProfileInfoChangedListener(OnProfileInfoChangedListener {
            l(it)
        })
    }

    /**
     * Carries the trimmed and selected inputs from getInputs to validation and to the edit
     * request.
     */
    data class ChangeProfileInfoInputsModel(
        val firstName: String,
        val lastName: String,
        val nationalCode: String,
        val dateOfBirth: Date?,
        val provinceId: Int?,
        val cityId: Int?,
        val referrerShopId: Int?,
    ) {
        /**
         * An empty string means that field has no error.
         */
        data class ErrorModel(
            var firstNameError: String = "",
            var lastNameError: String = "",
            var nationalCodeError: String = "",
            var dateOfBirthError: String = "",
            var provinceIdError: String = "",
            var cityIdError: String = "",
            var referrerShopIdError: String = "",
        ) {
            /**
             * True only when all seven messages are empty.
             */
            val noError: Boolean
                get() {
                    return firstNameError.isEmpty() && lastNameError.isEmpty() && nationalCodeError.isEmpty() && dateOfBirthError.isEmpty() && provinceIdError.isEmpty() && cityIdError.isEmpty() && referrerShopIdError.isEmpty()
                }
        }

        /**
         * Trimming drops the joining space when a part is empty, for example first name "A" and
         * empty last name give "A".
         */
        val fullName: String
            get() {
                return "$firstName $lastName".trim()
            }
    }

    /**
     * A fun interface, so callers may pass a lambda; this class only ever invokes it with null.
     */
    fun interface OnProfileInfoChangedListener {
        fun onProfileInfoChanged(changedModel: UserModel?)
    }
}
