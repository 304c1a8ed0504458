/*
 * Shows the user's profile as an editable form, sends changes to the server, and uploads a new
 * profile picture. Once the layout is inflated asynchronously, initViews wires the listeners and
 * getProfileFromServer fills the form; when a province is set, getCities then loads its cities and
 * preselects the saved one. Province, city and birth date live in fragment fields rather than
 * being read back from the text, and text watchers and item clicks keep those ids in step with the
 * dropdowns. Saving reads, validates and shows per-field errors, and calls editProfile only when
 * no error remains. A chosen picture is uploaded at once, and the isUploadingProfilePicture flag
 * blocks saving and picking another picture while that upload runs.
 */
package ir.eldeza.atma.main.profile

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat

import coil.Coil
import coil.request.ImageRequest

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.FragmentProfileUserBinding
import ir.eldeza.atma.main.cart.CitiesModel
import ir.eldeza.atma.main.cart.ProvincesModel
import ir.eldeza.atma.main.cart.SelectCityAdapter
import ir.eldeza.atma.main.cart.SelectProvinceAdapter
import ir.eldeza.atma.utils.ChoosePictureModalBottomSheet
import ir.eldeza.atma.utils.FileManager
import ir.eldeza.atma.utils.PermissionManager
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.Validator
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.hideKeyboard
import ir.eldeza.atma.utils.hideKeyboardAndClearFocus
import ir.eldeza.atma.utils.load
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentProgressRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetCitiesResponseModel
import ir.eldeza.atma.utils.retrofit.responses.GetProfileResponseModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProfileRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProvincesCitiesIndustriesRetrofitService
import ir.eldeza.atma.utils.selectItem
import ir.eldeza.atma.utils.setOnApplyWindowInsetsListenerCompat
import ir.eldeza.atma.utils.showError
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showSuccess
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toast
import ir.eldeza.atma.utils.toRegularString
import ir.eldeza.atma.utils.visible

import java.util.Date
import retrofit2.Call

/**
 * Key under which newInstance stores the user id and onCreate reads it back.
 */
private const val ARG_USER_ID = "user_id"

open class EditUserProfileFragment: UserProfileFragment() {
    companion object {
        /**
         * Puts the id in the arguments bundle, which the fragment manager restores when it
         * recreates the fragment, so onCreate can still read it.
         */
        @JvmStatic fun newInstance(id: Int) = EditUserProfileFragment().apply {
            arguments = Bundle().also {
                it.putInt(ARG_USER_ID, id)
            }
        }
    }

    private var uploadedProfilePictureUrl: String? = null
    /**
     * Birth date in Gregorian form, set from the server profile or the Persian picker and cleared
     * by the field's end icon. It is sent as is, since the text field only shows the Persian
     * string.
     */
    var dateOfBirthGregorian: Date? = null
    /**
     * Selected province id, or null when nothing is picked or the province text is blanked.
     * Picking a new province always clears cityId through clearSelectedCity.
     */
    var provinceId: Int? = null
    /**
     * Selected city id. Only item clicks, the profile load and blanking the text change it; typing
     * alone leaves it as it was.
     */
    var cityId: Int? = null
    private var profilePictureRemoved: Boolean = false

    /**
     * Left empty without calling the parent's version; view setup runs in the createViewAsync
     * callback of onCreateView instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, userId keeps whatever value it already had.
        arguments?.let {
            userId = it.getInt(ARG_USER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The callback runs once the layout is inflated. _binding must be set before initViews and
        // getProfileFromServer, since both reach the views through it.
        return createViewAsync(inflater, container, R.layout.fragment_profile_user, false) { view, _, _ ->
            _binding = FragmentProfileUserBinding.bind(view)

            initViews()
            getProfileFromServer()
        }
    }

    private fun initViews() {
        binding.apply {

            // Both the start and end constraint sets get the status bar height as the top margin
            // of the back and confirm buttons, so the buttons stay below the status bar in either
            // state.
            root.setOnApplyWindowInsetsListenerCompat { _, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                root .getConstraintSet(R.id.start)?.also {
                    it.setMargin(
                        imgBack.id,
                        ConstraintSet.TOP,
                        statusBarInsets.top
                    )
                    it.setMargin(
                        imgOk.id,
                        ConstraintSet.TOP,
                        statusBarInsets.top
                    )
                    it.applyTo(root)
                }
                root.getConstraintSet(R.id.end)?.also {
                    it.setMargin(
                        imgBack.id,
                        ConstraintSet.TOP,
                        statusBarInsets.top
                    )
                    it.setMargin(
                        imgOk.id,
                        ConstraintSet.TOP,
                        statusBarInsets.top
                    )

                    // In the end state the header image is one action bar tall plus the status
                    // bar; for example, a 168 px action bar and a 72 px status bar give a height
                    // of 240 px.
                    it.getConstraint(R.id.img_top)
                        .layout.mHeight = (resources.getDimension(
                        Utils.getAttr(requireContext(), androidx.appcompat.R.attr.actionBarSize).resourceId
                    ) + statusBarInsets.top).toInt()
                    it.applyTo(root)
                }

                // Keep the content above the keyboard and collapse the header while it is shown
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    imeInsets.bottom
                )
                // Only an open keyboard drives the transition; a zero inset when it closes does
                // not move the layout back to start.
                if (imeInsets.bottom > 0) {
                    root.transitionToState(R.id.end)
                }

                // Consuming the insets here stops them from reaching child views, so no child pads
                // itself a second time.
                WindowInsetsCompat.CONSUMED
            }
            // Asks for a fresh insets pass so the listener runs now instead of waiting for the
            // next system change.
            root.requestApplyInsets()

            imgBack.setOnClickListener { finishFragment() }

            imgOk.visible()
            // Save is refused during an upload. Otherwise the inputs are read and validated and
            // each field's error is shown, and the request goes out only if every error string is
            // empty.
            imgOk.setOnClickListener {
                if (isUploadingProfilePicture) {
                    toast(R.string.text_uploading_please_wait)
                    return@setOnClickListener
                }
                val inputs = getInputs()

                val errorModel = validateInputs(inputs)

                showInputsErrors(errorModel)

                if (errorModel.noError) {
                    sendValuesToServer(inputs)
                }
            }

            layoutProfileUserEdit.root.apply {
                visible()
                // Bottom padding is the nav bar height plus the bottom margin, so the last fields
                // can scroll above the bottom navigation. Each dimension is truncated to whole
                // pixels before adding; for example, 147.6 and 42.3 give 147 + 42 = 189.
                val bottomNavAdditionalHeight = resources.getDimension(
                    R.dimen.bottom_nav_height
                ).toInt() + resources.getDimension(
                    R.dimen.margin_bottom
                ).toInt()
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomNavAdditionalHeight
                )
            }
            layoutProfileUserEdit.apply {
                // Logout only runs after the user confirms; cancelling just closes the warning.
                consLogout.setOnClickListener {
                    sweetAlert?.showWarning(
                        title = R.string.text_logout_message,
                        cancelText = R.string.text_no,
                        confirmText = R.string.text_yes,
                        cancelClickListener = {},
                        confirmClickListener = {
                            logout()
                        }
                    )
                }

                // Refused during an upload so a second picture cannot start another upload over
                // the first. The keyboard is hidden before the sheet opens.
                consUploadProfileImage.setOnClickListener {
                    if (isUploadingProfilePicture) {
                        toast(R.string.text_uploading_please_wait)
                        return@setOnClickListener
                    }
                    hideKeyboardAndClearFocus()
                    showPictureChooser()
                }

                // Picking a province stores its id, puts its name in the field with the cursor at
                // the end, empties the city list and cityId, then loads cities for the new id.
                // Because the city is cleared first, getCities finds no cityId and preselects
                // nothing.
                actvProvince.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, _, position, _ ->
                        val item = parent.getItemAtPosition(position) as ProvincesModel
                        provinceId = item.id
                        actvProvince.setText(item.name)
                        actvProvince.setSelection(actvProvince.length())

                        clearSelectedCity()

                        // The qualified call reaches the fragment's getCities from inside the
                        // binding's apply block.
                        this@EditUserProfileFragment.getCities(provinceId!!)
                    }

                // Picking a city records its id. The text set here is not blank, so the city
                // watcher leaves cityId alone.
                actvCity.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, _, position, _ ->
                        val item = parent.getItemAtPosition(position) as CitiesModel
                        cityId = item.id
                        actvCity.setText(item.name)
                        actvCity.setSelection(actvCity.length())
                    }

                actvProvince.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        // Only a blank province field resets the selection; changing the text to
                        // another name keeps the old provinceId until an item is picked.
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0.isNullOrBlank()) {
                                provinceId = null
                                clearSelectedCity()
                            }
                        }
                    }
                )

                actvCity.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        // Clearing the city text, by hand or through clearSelectedCity, drops
                        // cityId; other edits keep it.
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0.isNullOrBlank()) {
                                cityId = null
                            }
                        }
                    }
                )
                // The end icon clears both the shown Persian date and the Gregorian value that is
                // sent to the server.
                tilDateOfBirth.setEndIconOnClickListener {
                    dateOfBirthGregorian = null
                    tietDateOfBirth.setText("")
                }

                tietDateOfBirth.setOnClickListener {

                    // Opens a Persian calendar in a bottom sheet. It starts at the stored birth
                    // date, or at today when none is set.
                    PersianDatePickerDialog(requireContext())
                        .setPositiveButtonString(getString(R.string.text_ok))
                        .setNegativeButton(getString(R.string.text_cancel))
                        .setTodayButtonVisible(false)
                        .setMaxYear(-1)
                        .setMinYear(1300)
                        .setTitleType(2)
                        .setShowInBottomSheet(true)
                        .setInitDate(dateOfBirthGregorian ?: Date())
                        .setListener(
                            object : PersianPickerListener {
                                override fun onDismissed() {}

                                // The chosen date is kept in Gregorian form for the request and
                                // shown as a Persian string in the field.
                                override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                                    dateOfBirthGregorian = persianPickerDate.gregorianDate
                                    tietDateOfBirth.setText(persianPickerDate.toRegularString())
                                }
                            }
                        ).show()
                }
            }
        }
    }

    /**
     * Shows a loading dialog and calls logout on the server. When onResponse runs, it hands the
     * app to Utils.handleUnauthenticatedUser before closing the dialog.
     */
    internal fun logout() {
        sweetAlert?.showLoading()
        AuthRetrofitService.logout(object : FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(
            this
        ) {
            override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                Utils.handleUnauthenticatedUser(requireContext(), activityFragmentManager)
                sweetAlert?.dismiss()
            }
        })
    }

    /**
     * Asks for permission to read external storage first; only a grant opens the picture sheet,
     * which also offers the camera and closes itself after a file is chosen. A plain denial does
     * nothing, while a permanent denial shows a dialog that guides the user to the settings.
     */
    private fun showPictureChooser() {
        PermissionManager.getSingletonInstance()
            .setPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionRequestResultListener(
                object : PermissionManager.PermissionRequestResult {
                    override fun onGranted() {
                        ChoosePictureModalBottomSheet.create(requireActivity())
                            .setFileSelectionListener { uri ->
                                selectedPictureUri = uri
                                // After selection the picture is stored, previewed in the header
                                // and the avatar, and its size is shown. The upload starts right
                                // away without waiting for the save button.
                                showSelectedImagePreview(uri)
                                showProfilePictureInfo(uri)
                                uploadProfileImage(uri)
                            }
                            .addCameraOption()
                            .dismissAfterFileSelected()
                            .show()
                    }

                    override fun onDenied() {}

                    override fun onDeniedNeverAskAgain() {}
                }
            ).showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain(
                    R.string.text_permission_needed__guide__external_storage
            ).request()
    }

     /**
      * Loads the local image into the header through Coil directly and into the avatar through the
      * loadImage helper.
      */
     internal fun showSelectedImagePreview(imageUri: Uri) {
        binding.apply {
            Coil.imageLoader(imgTop.context).enqueue(
                ImageRequest.Builder(imgTop.context).data(imageUri).target(imgTop).build()
            )
            imgProfileImage.loadImage(imageUri)
        }
    }

    /**
     * Shows the picked file's size in readable form under the upload title and sets the title size
     * to 14.
     */
    internal  fun showProfilePictureInfo(pictureUri: Uri) {
        _binding?.layoutProfileUserEdit?.apply {
            FileManager.getFileInfo(requireContext(), pictureUri).also {
                tvUploadProfileImageDescription.visible()
                tvUploadProfileImageDescription.text = getString(
                    R.string.text_selected_picture_size,
                    it.humanReadableSize
                )
                tvUploadProfileImageTitle.setTextSize(14.0f)
            }
        }
    }

    /**
     * Reverses showProfilePictureInfo: hides the size line and sets the title size back to 16.
     */
    private fun hideProfilePictureInfo() {
        _binding?.layoutProfileUserEdit?.apply {
            tvUploadProfileImageDescription.gone()
            tvUploadProfileImageTitle.setTextSize(16.0f)
        }
    }

    /**
     * Loads the profile and fills every field from it; the loading dialog is closed when the
     * response arrives while the view still exists.
     */
    private fun getProfileFromServer() {

        sweetAlert?.showLoading()

        ProfileRetrofitService.getProfile(object : FragmentRequestListener<GetProfileResponseModel>(this) {
            override fun onResponse(body: GetProfileResponseModel) {
                // If the view is gone when the response arrives, nothing is filled.
                _binding?.also {
                    sweetAlert?.dismiss()
                    val user = body.entity.user
                    it.imgProfileImage.loadImage(user.image)
                    it.imgTop.load(
                        data = user.image,
                        placeHolderImage = R.drawable.ic_baseline_account_circle_80,
                        errorImage = R.drawable.ic_baseline_account_circle_80,
                        fallbackImage = R.drawable.ic_baseline_account_circle_80
                    )
                    it.layoutProfileUserEdit.apply {
                        it.tvName.text = user.fullName
                        tietFirstName.setText(user.firstName)
                        tietLastName.setText(user.lastName)
                        tietNationalCode.setText(user.nationalCode)
                        tietPhone.setText(user.phone)
                        // The date, city and province are written to the fragment fields as well
                        // as the views, because save reads them from the fields.
                        dateOfBirthGregorian = user.dateOfBirthGregorianDate
                        tietDateOfBirth.setText(user.dateOfBirthPersianDateString)
                        // cityId is set before getCities runs, so the cities response can
                        // preselect the saved city.
                        cityId = user.cityId
                        provinceId = body.entity.selectedProvinceId
                        val provincesList = body.entity.provinces
                        actvProvince.setAdapter(
                            SelectProvinceAdapter(requireContext(), provincesList)
                        )

                        // The province is looked up by id in the server list. If none matches, the
                        // field stays empty and no city list is fetched.
                        if (provinceId != null) {
                            provincesList.firstOrNull { it.id == provinceId }?.also { selectedProvince ->
                                val selectedProvinceIndex =
                                    provincesList.indexOf(selectedProvince)

                                if (selectedProvinceIndex != -1) {
                                    actvProvince.selectItem(
                                        text = selectedProvince.name,
                                        position = selectedProvinceIndex,
                                        filter = false
                                    )
                                }

                                getCities(provinceId!!)
                            }
                        }

                        tietTeamName.setText(body.entity.teamName)
                    }
                }
            }
        })
    }

    /**
     * Fetches the cities of a province and replaces the city dropdown's adapter; if cityId matches
     * one of them, that city is shown as selected. A cityId with no match stays set but shows
     * nothing in the field. Any open dialog is then closed.
     */
    internal fun getCities(provinceId: Int) {
        ProvincesCitiesIndustriesRetrofitService.getCities(
            provinceId,
            object : FragmentRequestListener<GetCitiesResponseModel>(this) {
                override fun onResponse(body: GetCitiesResponseModel) {
                    // Stops before touching views if the view was destroyed while the request was
                    // in flight.
                    if (_binding == null) return
                    val cities = body.entity.cities

                    binding.layoutProfileUserEdit.apply {

                        actvCity.setAdapter(SelectCityAdapter(context, cities))

                        if (cityId != null) {
                            cities.firstOrNull { it.id == cityId }?.also { selectedCity ->
                                val selectedCityIndex =
                                    cities.indexOf(selectedCity)

                                if (selectedCityIndex != -1) {
                                    actvCity.selectItem(
                                        text = selectedCity.name,
                                        position = selectedCityIndex,
                                        filter = false
                                    )
                                }
                            }
                        }
                    }
                    sweetAlert?.dismiss()
                }
            }
        )
    }

    /**
     * Resets cityId even when there is no view, so the id never outlives the province change. With
     * a view, it also swaps in an empty city adapter and blanks the field.
     */
    private fun clearSelectedCity() {
        cityId = null
        if (_binding == null) {
            return
        }
        binding.layoutProfileUserEdit.apply {
            actvCity.setAdapter(
                    SelectCityAdapter(
                            requireContext(),
                            listOf()
                    )
            )
            // Blanking the text also fires the city watcher, which sets cityId to null again.
            actvCity.setText("")

        }
    }

    /**
     * Text fields are trimmed, so a name made only of spaces reaches validation as an empty
     * string. Date, province and city come from the fragment fields, not the views.
     */
    private fun getInputs(): EditProfileInputsModel {
        return EditProfileInputsModel(
            firstName = binding.layoutProfileUserEdit.tietFirstName.text.toString().trim(),
            lastName = binding.layoutProfileUserEdit.tietLastName.text.toString().trim(),
            nationalCode = binding.layoutProfileUserEdit.tietNationalCode.text.toString().trim(),
            dateOfBirth = dateOfBirthGregorian,
            provinceId = this.provinceId,
            cityId = this.cityId,
        )
    }

    /**
     * Only first name, last name and national code are checked. The date, province and city errors
     * stay empty, so those fields never block saving.
     */
    private fun validateInputs(inputsModel: EditProfileInputsModel): EditProfileInputsModel.ErrorModel {
        val errorModel = EditProfileInputsModel.ErrorModel()

        if (!Validator.validateName(inputsModel.firstName)) {
            errorModel.firstNameError =
                getString(R.string.fragment_edit_profile__error__first_name)
        }
        if (!Validator.validateName(inputsModel.lastName)) {
            errorModel.lastNameError =
                getString(R.string.fragment_edit_profile__error__last_name)
        }
        if (!Validator.validateNationalCode(inputsModel.nationalCode)) {
            errorModel.nationalCodeError =
                getString(R.string.fragment_edit_profile__error__national_code)
        }

        return errorModel
    }

    /**
     * Each of the six fields is handed its error string, whether empty or not, on every save
     * attempt.
     */
    private fun showInputsErrors(errorModel: EditProfileInputsModel.ErrorModel) {
        binding.layoutProfileUserEdit.apply {
            tilCity.showError(errorModel.cityIdError)
            tilProvince.showError(errorModel.provinceIdError)
            tilDateOfBirth.showError(errorModel.dateOfBirthError)
            tilNationalCode.showError(errorModel.nationalCodeError)
            tilLastName.showError(errorModel.lastNameError)
            tilFirstName.showError(errorModel.firstNameError)
        }
    }

    /**
     * Shows a loading dialog, hides the keyboard of whichever field has focus, then sends the
     * edit.
     */
    private fun sendValuesToServer(inputsModel: EditProfileInputsModel) {

        sweetAlert?.showLoading()

        binding.layoutProfileUserEdit.root.findFocus()?.also {
            it.hideKeyboard()
        }
        // The sheet's model carries the same fields; this screen has no referrer shop field.
        ProfileRetrofitService.editProfile(
            ChangeProfileInfoModalBottomSheet.ChangeProfileInfoInputsModel(
                inputsModel.firstName, inputsModel.lastName, inputsModel.nationalCode,
                inputsModel.dateOfBirth, inputsModel.provinceId, inputsModel.cityId, null
            ),
            object : FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(this) {
                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    // The profile is reloaded once the success dialog is confirmed.
                    sweetAlert?.showSuccess(body.message, confirmClickListener = { getProfileFromServer() })
                }
            }
        )
    }

    /**
     * Uploads the picture and reports progress. isUploadingProfilePicture is true from onStart
     * until success, a server error or a network error, and finished resets both the flag and the
     * title in all three cases.
     */
    internal fun uploadProfileImage(pictureUri: Uri) {
        ProfileRetrofitService.changeProfilePicture(requireContext(), pictureUri, object :
            FragmentProgressRequestListener<DefaultServerResponseModelWithoutEntity>(this) {
            override fun onStart(contentLength: Long) {
                isUploadingProfilePicture = true
                _binding?.layoutProfileUserEdit?.apply {
                    tvUploadProfileImageTitle.setText(R.string.text_uploading)
                    progressBarUploadProfileImage.visible()
                }
            }

            override fun onProgress(percentage: Int) {
                // The title shows the percentage reported by each progress callback.
                _binding?.layoutProfileUserEdit?.tvUploadProfileImageTitle?.text =
                    getString(R.string.text_uploading_with_percent, percentage)
            }

            override fun onResponse(body: DefaultServerResponseModelWithoutEntity) = finished(R.string.text_picture_uploaded)

            override fun onServerError(response: DefaultServerResponseModelWithoutEntity) = finished(R.string.text_upload_error)

            override fun onNetworkError(t: Throwable, call: Call<DefaultServerResponseModelWithoutEntity>) =
                finished(R.string.text_upload_error)

            // Common end of an upload. It clears the busy flag even when the view is gone, since
            // the flag is not tied to the view.
            private fun finished(title: Int) {
                isUploadingProfilePicture = false
                _binding?.layoutProfileUserEdit?.apply {
                    tvUploadProfileImageTitle.setText(title)
                    progressBarUploadProfileImage.gone()
                }
            }
        })
    }

    /**
     * Snapshot of the form taken on save, holding the trimmed texts and the fragment-held ids.
     */
    data class EditProfileInputsModel(
        val firstName: String,
        val lastName: String,
        val nationalCode: String,
        val dateOfBirth: Date?,
        val provinceId: Int?,
        val cityId: Int?,
    ) {
        /**
         * Joins the two names and trims the result, so an empty first or last name leaves no stray
         * space; for example, firstName "" and lastName "B" give "B".
         */
        val fullName
            get() = "$firstName $lastName".trim()

        /**
         * One message per field, where an empty string means valid. validateInputs fills in only
         * the fields that fail.
         */
        data class ErrorModel(
            var firstNameError: String = "",
            var lastNameError: String = "",
            var nationalCodeError: String = "",
            var dateOfBirthError: String = "",
            var provinceIdError: String = "",
            var cityIdError: String = "",
        ) {
            // True only when all six messages are empty; a single failing field, such as a bad
            // national code, makes it false and stops the save.
            val noError
                get() = firstNameError.isEmpty()
                        && lastNameError.isEmpty()
                        && nationalCodeError.isEmpty()
                        && dateOfBirthError.isEmpty()
                        && provinceIdError.isEmpty()
                        && cityIdError.isEmpty()
        }
    }

}
