/*
 * Shows a user's profile on a screen with a collapsing header, fills it from a server request, and
 * lets the user edit profile info, log out, or replace the profile picture. The picture flow runs
 * pick, then square crop, then a size check against a 2 MiB limit, then an upload with progress.
 * That flow shares its state through selectedPictureUri, finalCroppedPictureUri, fileSizeValidated
 * and isUploadingProfilePicture, which the submit and upload buttons read to decide what to do.
 * onCreate must run first, because it reads the user id and registers the crop result launcher
 * before any view exists. Once the view is inflated, initViews wires every listener and
 * getProfileFromServer fills the fields.
 */
package ir.eldeza.atma.main.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import coil.Coil
import coil.request.ImageRequest
import com.yalantis.ucrop.UCrop
import ir.eldeza.atma.R
import ir.eldeza.atma.auth.UserModel
import ir.eldeza.atma.databinding.FragmentProfileUserBinding
import ir.eldeza.atma.utils.ChoosePictureModalBottomSheet
import ir.eldeza.atma.utils.Converter
import ir.eldeza.atma.utils.FileManager
import ir.eldeza.atma.utils.PermissionManager
import ir.eldeza.atma.utils.TaggedFragment
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.getColor
import ir.eldeza.atma.utils.gone
import ir.eldeza.atma.utils.load
import ir.eldeza.atma.utils.loadIcon
import ir.eldeza.atma.utils.loadImage
import ir.eldeza.atma.utils.restoreDefaultLocalization
import ir.eldeza.atma.utils.setOnApplyWindowInsetsListenerCompat
import ir.eldeza.atma.utils.showLoading
import ir.eldeza.atma.utils.showPopupMenu
import ir.eldeza.atma.utils.showWarning
import ir.eldeza.atma.utils.toast
import ir.eldeza.atma.utils.visible
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentProgressRequestListener
import ir.eldeza.atma.utils.retrofit.request_listeners.FragmentRequestListener
import ir.eldeza.atma.utils.retrofit.responses.GetProfileResponseModel
import ir.eldeza.atma.utils.retrofit.services.AuthRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ProfileRetrofitService
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import retrofit2.Call

private const val ARG_USER_ID = "user_id"

open class UserProfileFragment : TaggedFragment() {

    /**
     * Holds the view binding only between view creation and onDestroyView. Subclasses may replace
     * it through the protected setter.
     */
    var _binding: FragmentProfileUserBinding? = null
        protected set
    /**
     * Throws a NullPointerException when read while _binding is null, so only code that runs while
     * the view exists may use it. Server callbacks go through _binding?.apply for this reason.
     */
    protected val binding get() = _binding!!

    /**
     * Stays at USER_NO_ID unless the arguments carry an id. onCreate rejects that value.
     */
    protected var userId = UserModel.USER_NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance writes the arguments. Because fragment arguments survive recreation, the id
        // is read again after a configuration change.
        arguments?.let {
            userId = it.getInt(ARG_USER_ID)
        }

        // Refuses to run without a real user id, so a fragment built without newInstance fails at
        // once instead of showing an empty profile.
        if (userId == UserModel.USER_NO_ID)
            throw IllegalStateException("Can't use this fragment like this!")

        // AndroidX only accepts registerForActivityResult before the fragment reaches the created
        // state, so the launcher is registered here and not when the user taps a button.
        initCropImageActivityLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding, view setup and the first profile request run in the callback given to
        // createViewAsync, after the layout is inflated. They do not run in onViewCreated, which
        // is left empty.
        return createViewAsync(
            inflater,
            container,
            R.layout.fragment_profile_user,
            false
        ) { view, _, _ ->
            _binding = FragmentProfileUserBinding.bind(view)

            initViews()
            getProfileFromServer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views. Any later access
        // through binding throws, and access through _binding?.apply is skipped.
        _binding = null
    }

    private fun initViews() {
        with(binding) {
            // The root is a MotionLayout with a start (expanded) and an end (collapsed) constraint
            // set. Each one gets the system bar inset, because the header can be in either state
            // when insets change.
            root.setOnApplyWindowInsetsListenerCompat { v, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                root.getConstraintSet(R.id.start)?.apply {
                    // Pushes the back and menu buttons below the status bar so they stay tappable
                    // in the expanded state.
                    setMargin(imgBack.id, ConstraintSet.TOP, inset.top)
                    setMargin(imgOk.id, ConstraintSet.TOP, inset.top)
                    applyTo(root)
                }

                root.getConstraintSet(R.id.end)?.apply {
                    setMargin(imgBack.id, ConstraintSet.TOP, inset.top)
                    setMargin(imgOk.id, ConstraintSet.TOP, inset.top)

                    // Collapsed header height: action bar height plus the status bar inset
                    val actionBarHeight = resources.getDimension(
                        Utils.getAttr(
                            requireContext(),
                            com.yalantis.ucrop.R.attr.actionBarSize
                        ).resourceId
                    )
                    // The collapsed header equals the resolved action bar size plus the status bar
                    // inset. For example, 147 px plus an inset of 63 px gives an img_top height of
                    // 210 px.
                    getConstraint(R.id.img_top).layout.mHeight =
                        (actionBarHeight + inset.top).toInt()

                    // Shifts the title barrier down by the same inset so the title does not sit
                    // under the status bar when collapsed.
                    getConstraint(R.id.barrier_for_title_top).layout.mBarrierMargin = inset.top

                    applyTo(root)
                }

                // Uses the keyboard inset as bottom padding so content above the keyboard stays
                // visible. When the keyboard is hidden the inset is 0, and the padding returns to
                // 0.
                val keyboardInset = insets.getInsets(WindowInsetsCompat.Type.ime())
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    keyboardInset.bottom
                )

                // Collapses the header while the keyboard is up, to leave more room. Nothing here
                // expands it again when the keyboard closes.
                if (keyboardInset.bottom > 0) {
                    root.transitionToState(R.id.end)
                }

                // Returning CONSUMED stops these insets from reaching child views, so they are not
                // applied a second time below the root.
                WindowInsetsCompat.CONSUMED
            }
            // Asks for a first inset pass so the margins and heights are set even before any inset
            // change happens.
            root.requestApplyInsets()

            imgBack.setOnClickListener {
                finishFragment()
            }

            layoutProfileUser.apply {

                root.visible()

                consEditInfo.setOnClickListener {
                    // After the bottom sheet reports a change, the whole profile is fetched again
                    // instead of patching single fields.
                    ChangeProfileInfoModalBottomSheet.create(
                        requireActivity()
                    )
                        .setOnProfileInfoChangedListener {
                            getProfileFromServer()
                        }
                        .show()
                }

                // Switches from the info panel to the picture-edit panel. consBack in
                // initChangeProfilePictureViews switches back.
                consEditPicture.setOnClickListener {
                    layoutProfileUserEditProfilePicture.root.visible()
                    layoutProfileUser.root.gone()
                }

            }

            imgOk.apply {
                visible()
                loadIcon(R.drawable.ic_baseline_more_vert_24)
            }
            imgOk.setOnClickListener {
                // The menu lambda returns true only for the logout item. Logout starts only from
                // the confirmation dialog's callback, not straight from the menu tap.
                it.showPopupMenu(R.menu.menu_profile_user) {
                    if (it.itemId == R.id.menu_profile_user_logout) {
                        sweetAlert?.apply {
                            showWarning(R.string.text_logout_message, false, {}, R.string.text_no, {
                                logout()
                            }, R.string.text_yes)
                        }

                        true
                    } else {
                        false
                    }
                }
            }

            initChangeProfilePictureViews()
        }
    }

    private fun getProfileFromServer() {
        // The loading dialog is dismissed only on a successful response, and only while the view
        // still exists.
        sweetAlert?.showLoading()
        ProfileRetrofitService.getProfile(object : FragmentRequestListener<GetProfileResponseModel>(this) {
            override fun onResponse(body: GetProfileResponseModel) {
                // If the view was destroyed before the response arrived, the whole block is
                // skipped, including sweetAlert?.dismiss().
                _binding?.apply {
                    sweetAlert?.dismiss()

                    val user = body.entity.user

                    // Stored so the picture state can be read later. Both header images are then
                    // loaded from it, with the account icon as the fallback drawable for the top
                    // image.
                    profilePictureUrl = user.image

                    imgProfileImage.loadImage(profilePictureUrl!!)
                    imgTop.load(
                        profilePictureUrl!!,
                        R.drawable.ic_baseline_account_circle_80,
                        R.drawable.ic_baseline_account_circle_80,
                        R.drawable.ic_baseline_account_circle_80
                    )

                    layoutProfileUser.apply {
                        // The header title and the full-name row both show fullName.
                        tvName.text = user.fullName

                        tvFullName.text = user.fullName
                        tvPhone.text = user.phone

                        // Each optional field falls back to the same "not defined" text when the
                        // server sends null.
                        val notDefined = getString(R.string.text_not_defined)
                        tvNationalCode.text = user.nationalCode ?: notDefined
                        tvDateOfBirth.text = user.dateOfBirthPersianDateString ?: notDefined
                        tvProvince.text = body.entity.provinceName ?: notDefined
                        tvCity.text = body.entity.cityName ?: notDefined
                        tvTeamName.text = body.entity.teamName ?: notDefined
                    }
                }
            }
        })
    }

    private fun logout() {
        sweetAlert?.showLoading()
        AuthRetrofitService.logout(object :
            FragmentRequestListener<DefaultServerResponseModelWithoutEntity>(this) {
            override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                // The unauthenticated-user handling runs only after the server confirms logout.
                // The loading dialog is dismissed after it.
                Utils.handleUnauthenticatedUser(requireContext(), activityFragmentManager)
                sweetAlert?.dismiss()
            }
        })
    }

    // ###########################################
    // #### Change Profile Picture ####
    // ###########################################

    private lateinit var cropImageActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * The raw picture the user chose. It is passed to the cropper and cleared on crop error or
     * after a successful upload.
     */
    var selectedPictureUri: Uri? = null
    /**
     * The cropped picture as a shareable Uri. A non-null value is what lets the submit button
     * start an upload.
     */
    var finalCroppedPictureUri: Uri? = null

    /**
     * Set only by validateProfilePictureSize. It is checked after finalCroppedPictureUri, so a
     * stale value is never read while no cropped picture exists.
     */
    private var fileSizeValidated = false
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes. A file of exactly that size passes, and 2,097,153 bytes
     * fails.
     */
    private val serverFileUploadLimitInBytes: Long = 2 * 1024 * 1024
    /**
     * True from upload start until a response or error. While true, the picker and the submit
     * button only show a wait toast.
     */
    var isUploadingProfilePicture = false
    var profilePictureUrl: Any? = null

    private fun initCropImageActivityLauncher() {
        cropImageActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                requireContext().restoreDefaultLocalization()

                // Shared failure path for the crop result. It shows a red message and resets both
                // URIs, the size text and the image previews, so submit later finds no picture.
                val showError = { message: String ->
                    with(binding.layoutProfileUserEditProfilePicture) {
                        tvUploadProfileImageTitle.text = message
                        tvUploadProfileImageTitle.setTextColor(getColor(R.color.error))

                        progressBarUploadProfileImage.gone()

                        imgUploadProfileImageStatus.apply {
                            visible()
                            loadImage(R.drawable.ic_info_circle)
                            setImageTintList(
                                ColorStateList.valueOf(
                                    getColor(
                                        R.color.error
                                    )
                                )
                            )
                        }

                        selectedPictureUri = null
                        finalCroppedPictureUri = null
                        hideProfilePictureInfo()
                        hideSelectedImagePreview()
                    }
                }

                // Result codes other than RESULT_OK and UCrop.RESULT_ERROR, such as a cancelled
                // crop, match no branch and leave the current state unchanged.
                when (result.resultCode) {

                    Activity.RESULT_OK -> {

                        val data = result.data

                        // UCrop.getOutput reads the output Uri from the result intent. A null
                        // value means no cropped file came back.
                        val resultUri = UCrop.getOutput(data!!)
                        if (resultUri == null) {
                            val message = getString(R.string.text__error__picture_not_found)
                            showError(message)
                        } else {
                            // The cropper writes to a file Uri. It is turned into a shareable Uri
                            // before preview, size reading and upload.
                            finalCroppedPictureUri = Converter.convertFileToSharableUri(
                                requireContext(),
                                resultUri.toFile()
                            )

                            showSelectedImagePreview(finalCroppedPictureUri!!)

                            showProfilePictureInfo(finalCroppedPictureUri!!)

                            // Validation comes last, so its title text and status icon replace
                            // whatever the earlier steps showed.
                            validateProfilePictureSize(finalCroppedPictureUri!!)
                        }
                    }

                    UCrop.RESULT_ERROR -> {
                        val message = getString(R.string.text__error__picture_not_found)
                        showError(message)
                    }

                }

            }
    }

    private fun initChangeProfilePictureViews() {
        with(binding) {
            layoutProfileUserEditProfilePicture.apply {
                // Starts hidden. consEditPicture in initViews shows it.
                root.gone()

                consBack.setOnClickListener {
                    root.gone()
                    layoutProfileUser.root.visible()
                }

                consUploadProfileImage.setOnClickListener {
                    if (isUploadingProfilePicture)
                        toast(R.string.text_uploading_please_wait)
                    else
                        showPictureChooser()
                }

                btnSubmit.setOnClickListener {
                    // Checks run in this order: no cropped picture shows a toast; a picture over
                    // the size limit shows the limit toast; an upload already running shows a wait
                    // toast; otherwise the upload starts.
                    finalCroppedPictureUri?.also {
                        if (!fileSizeValidated) {
                            val message = getString(
                                R.string.text_upload_size_limit,
                                Converter.convertBytesToHumanReadable(
                                    serverFileUploadLimitInBytes
                                )
                            )
                            toast(message)
                            // Leaves only the click listener, so no upload starts for a picture
                            // over the limit.
                            return@setOnClickListener
                        }

                        if (isUploadingProfilePicture)
                            toast(R.string.text_uploading_please_wait)
                        else
                            uploadProfilePicture(it)
                    } ?: run {
                        toast(R.string.layout_profile_user_edit__error__profile_picture)
                    }
                }
            }
        }
    }

    private fun showPictureChooser() {
        // The chooser opens only after storage read permission is granted. On denial nothing
        // happens. On a permanent denial, the guide string is passed in for a dialog that points
        // to settings.
        PermissionManager.getSingletonInstance()
            .setPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionRequestResultListener(object :
                PermissionManager.PermissionRequestResult {
                override fun onGranted() {
                    ChoosePictureModalBottomSheet.create(requireContext())
                        .setFileSelectionListener {
                            // The chosen picture goes straight to cropping. Nothing is previewed
                            // until the crop result returns.
                            selectedPictureUri = it
                            openCropImageActivity(selectedPictureUri!!)
                        }
                        .addCameraOption()
                        .dismissAfterFileSelected()
                        .show()
                }

                override fun onDenied() {
                }

                override fun onDeniedNeverAskAgain() {
                }

            })
            .showDialogToGrantPermissionInSettingsOnDeniedNeverAskAgain(R.string.text_permission_needed__guide__external_storage)
            .request()
    }

    internal fun openCropImageActivity(selectedUri: Uri) {
        // Each crop writes to a new jpg file in app storage, so an earlier cropped file is not
        // overwritten.
        val destinationUri = Uri.fromFile(
            FileManager.getNewAppFile(
                requireContext(),
                "jpg"
            )
        )

        // A 1:1 aspect ratio forces a square crop to fit the circular profile image.
        val uCrop = UCrop.of(selectedUri, destinationUri)
            .withAspectRatio(1f, 1f)

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // Quality 100 keeps JPEG loss low but makes files larger. The 2 MiB check after cropping
        // still applies.
        options.setCompressionQuality(100)
        options.setActiveControlsWidgetColor(getColor(R.color.main))
        options.setToolbarTitle(getString(R.string.text_crop_photo))
        options.setStatusBarColor(getColor(R.color.variant))
        options.setLogoColor(getColor(R.color.white))
        // With the bottom controls hidden, the user can only move and scale inside the fixed
        // square.
        options.setHideBottomControls(true)

        // The output is limited to at most 512 px per side, which helps keep the file under the
        // upload limit.
        val intent = uCrop
            .withOptions(options)
            .withMaxResultSize(512, 512)
            .getIntent(requireContext())

        // The result comes back to the callback registered in initCropImageActivityLauncher.
        cropImageActivityLauncher.launch(intent)
    }

    private fun showSelectedImagePreview(pictureUri: Uri) {
        with(binding) {
            // Loads the local cropped picture into both header images with Coil. profilePictureUrl
            // is left unchanged, so it still holds the server value.
            Coil.imageLoader(imgTop.context).enqueue(
                ImageRequest.Builder(imgTop.context).data(pictureUri).target(imgTop).build()
            )
            Coil.imageLoader(imgProfileImage.context).enqueue(
                ImageRequest.Builder(imgProfileImage.context).data(pictureUri).target(imgProfileImage).build()
            )
        }
    }

    /**
     * Puts the default account icon back in both images after a failed crop, instead of the server
     * picture.
     */
    internal fun hideSelectedImagePreview() {
        with(binding) {
            Coil.imageLoader(imgTop.context).enqueue(
                ImageRequest.Builder(imgTop.context).data(R.drawable.ic_baseline_account_circle_80).target(imgTop).build()
            )
            Coil.imageLoader(imgProfileImage.context).enqueue(
                ImageRequest.Builder(imgProfileImage.context).data(R.drawable.ic_baseline_account_circle_80).target(imgProfileImage).build()
            )
        }
    }

    /**
     * Reads the file size through FileManager and shows it in readable form. The title shrinks to
     * 14 sp to make room for this second line.
     */
    private fun showProfilePictureInfo(pictureUri: Uri) {
        with(binding.layoutProfileUserEditProfilePicture) {
            val fileInfo = FileManager.getFileInfo(requireContext(), pictureUri)
            tvUploadProfileImageDescription.visible()
            tvUploadProfileImageDescription.text = getString(
                R.string.text_selected_picture_size,
                fileInfo.humanReadableSize
            )

            tvUploadProfileImageTitle.setTextSize(14f)
        }
    }

    /**
     * Reverses showProfilePictureInfo: hides the size line and restores the title to 16 sp.
     */
    private fun hideProfilePictureInfo() {
        with(binding.layoutProfileUserEditProfilePicture) {
            tvUploadProfileImageDescription.gone()

            tvUploadProfileImageTitle.setTextSize(16f)
        }
    }

    private fun validateProfilePictureSize(pictureUri: Uri) {
        with(binding.layoutProfileUserEditProfilePicture) {
            // Compares the real size of the cropped file to the limit. The result decides both the
            // submit behaviour and the status shown below.
            fileSizeValidated = FileManager.getFileInfo(
                requireContext(),
                pictureUri
            ).size <= serverFileUploadLimitInBytes

            if (!fileSizeValidated) {
                tvUploadProfileImageTitle.text = getString(
                    R.string.text_upload_size_limit,
                    Converter.convertBytesToHumanReadable(
                        serverFileUploadLimitInBytes
                    )
                )
                tvUploadProfileImageTitle.setTextColor(getColor(R.color.error))

                imgUploadProfileImageStatus.apply {
                    visible()
                    loadImage(R.drawable.ic_info_circle)
                    setImageTintList(
                        ColorStateList.valueOf(
                            getColor(
                                R.color.error
                            )
                        )
                    )
                }
            } else {
                // A valid file clears the error icon and its tint so no earlier error remains
                // visible.
                tvUploadProfileImageTitle.setText(R.string.text_upload_file_selected)
                tvUploadProfileImageTitle.setTextColor(getColor(R.color.main))

                imgUploadProfileImageStatus.apply {
                    gone()
                    setImageDrawable(null)
                    setImageTintList(null)
                }
            }
        }
    }

    private fun uploadProfilePicture(pictureUri: Uri) {
        // The listener is tied to this fragment. Its callbacks report progress and either success
        // or one of two error paths, and each one updates the edit panel.
        ProfileRetrofitService.changeProfilePicture(
            requireContext(),
            pictureUri,
            object :
                FragmentProgressRequestListener<DefaultServerResponseModelWithoutEntity>(
                    this
                ) {

                override fun onStart(contentLength: Long) {
                    // Setting the flag here blocks a second upload from the submit button or the
                    // picker while this one runs.
                    this@UserProfileFragment.isUploadingProfilePicture = true

                    with(binding.layoutProfileUserEditProfilePicture) {
                        tvUploadProfileImageTitle.setText(R.string.text_uploading)
                        tvUploadProfileImageTitle.setTextColor(this@UserProfileFragment.getColor(R.color.main))

                        progressBarUploadProfileImage.visible()

                        // Shows the file size again, because an earlier validation or error may
                        // have changed the panel.
                        showProfilePictureInfo(pictureUri)

                        imgUploadProfileImageStatus.gone()
                    }
                }

                override fun onProgress(percentage: Int) {
                    // Setting the flag again keeps it true even if a progress callback arrives
                    // without onStart having run first.
                    this@UserProfileFragment.isUploadingProfilePicture = true

                    with(binding.layoutProfileUserEditProfilePicture) {
                        // Replaces the title on every progress report, for example "uploading
                        // 40%".
                        tvUploadProfileImageTitle.text = getString(
                            R.string.text_uploading_with_percent,
                            percentage
                        )
                    }
                }

                override fun onResponse(body: DefaultServerResponseModelWithoutEntity) {
                    this@UserProfileFragment.isUploadingProfilePicture = false

                    // Clearing both URIs means another submit tap shows the "no picture" toast
                    // until a new picture is cropped.
                    selectedPictureUri = null
                    finalCroppedPictureUri = null

                    with(binding.layoutProfileUserEditProfilePicture) {
                        tvUploadProfileImageTitle.setText(R.string.text_picture_uploaded)
                        tvUploadProfileImageTitle.setTextColor(this@UserProfileFragment.getColor(R.color.main))

                        // The description now asks the user to tap to change the picture instead
                        // of showing the file size.
                        tvUploadProfileImageDescription.setText(R.string.text_tap_to_change)

                        progressBarUploadProfileImage.gone()

                        imgUploadProfileImageStatus.apply {
                            visible()
                            loadImage(R.drawable.ic_tick_circle)
                            setImageTintList(
                                ColorStateList.valueOf(
                                    this@UserProfileFragment.getColor(
                                        R.color.success
                                    )
                                )
                            )
                        }
                    }
                }

                override fun onServerError(response: DefaultServerResponseModelWithoutEntity) {
                    error()
                }

                override fun onNetworkError(
                    t: Throwable,
                    call: Call<DefaultServerResponseModelWithoutEntity>
                ) {
                    error()
                }

                // Shared by server and network errors. It clears the upload flag but keeps
                // finalCroppedPictureUri, so the same picture can be submitted again.
                private fun error() {
                    this@UserProfileFragment.isUploadingProfilePicture = false

                    // Dismisses any loading dialog left open by another request. The upload itself
                    // shows progress only in the panel.
                    sweetAlert?.dismiss()

                    with(binding.layoutProfileUserEditProfilePicture) {
                        tvUploadProfileImageTitle.setText(R.string.text_upload_error)
                        tvUploadProfileImageTitle.setTextColor(this@UserProfileFragment.getColor(R.color.error))

                        progressBarUploadProfileImage.gone()

                        imgUploadProfileImageStatus.apply {
                            visible()
                            loadImage(R.drawable.ic_info_circle)
                            setImageTintList(
                                ColorStateList.valueOf(
                                    this@UserProfileFragment.getColor(
                                        R.color.error
                                    )
                                )
                            )
                        }
                    }
                }
            })
    }

    companion object {
        private const val ARG_USER_ID = "user_id"

        @JvmStatic
        fun newInstance(id: Int): UserProfileFragment {
            return UserProfileFragment().apply {
                arguments = bundleOf(ARG_USER_ID to id)
            }
        }
    }
}
