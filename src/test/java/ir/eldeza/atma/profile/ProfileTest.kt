/*
 * Drives the profile screens of the app end to end on Robolectric and checks both what the widgets
 * show and what ends up in the in-memory `backend` rows. Every test first signs a seeded user in
 * through `StubAppTest`, then reaches `UserProfileFragment` from the drawer or opens
 * `EditUserProfileFragment` directly. It then acts on real views: the info sheet, the Jalali date
 * picker, the picture chooser, the `UCrop` result and the popup menu. The waiting helpers are
 * always paired with `shownAlert() == null`, so that no assertion runs while a dialog is still
 * showing.
 */
package ir.eldeza.atma.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.view.MenuItem
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.auth.LoginFragment
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.profile.EditUserProfileFragment
import ir.eldeza.atma.main.profile.UserProfileFragment
import ir.eldeza.atma.stub.string
import ir.eldeza.atma.utils.Converter
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile: J29 view, J30 change info, J31 change picture, J32 edit screen, J8 sign out. */
class ProfileTest : StubAppTest() {

    /**
     * Live row of seeded user 1 in the backend. It is read again on each access, so assertions
     * made after a save see the values the server handler wrote.
     */
    private val me get() = backend.user(1)!!


    /**
     * Reads an `EditText` inside a sheet or dialog decor view by id. It returns the text as a
     * `String`, so it can be compared directly with the expected values.
     */
    private fun View.text(id: Int) = findViewById<EditText>(id).text.toString()

    /** From the drawer of a signed-in user to the loaded profile. */
    private fun openProfile(userId: Int): UserProfileFragment {
        startAppSignedIn(userId)
        val main = waitForFragment<MainFragment>()
        // Waits until the main screen's child container holds its first fragment, so the drawer
        // item is only triggered once `MainFragment` has content in place.
        waitUntil { main.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) != null }
        MainFragment.getDrawerLayout().open()
        main.requireView().findViewById<NavigationView>(R.id.navigation_view).menu
            .performIdentifierAction(R.id.menu_drawer_profile, 0)
        val profile = waitForFragment<UserProfileFragment>()
        // The phone line is filled only after the profile request has answered. Requiring it to be
        // non-empty, with no alert left, means the returned fragment is fully loaded.
        await { profile._binding?.layoutProfileUser?.tvPhone?.text?.isNotEmpty() == true && shownAlert() == null }
        return profile
    }

    /** Opens the change-info sheet and waits until it is filled from the profile. */
    private fun openInfoSheet(profile: UserProfileFragment): View {
        click(profile._binding!!.layoutProfileUser.consEditInfo)
        val sheet = shownSheet().window!!.decorView
        // The sheet fills its fields from the profile asynchronously. Waiting for a non-empty
        // first name keeps tests from typing into fields that are then overwritten.
        await { sheet.text(R.id.tiet_first_name).isNotEmpty() && shownAlert() == null }
        return sheet
    }

    /**
     * Attaches a watcher and returns a list that grows with every text the view takes from then
     * on. This lets a test check short-lived titles, such as the upload percentage, after they
     * have been replaced by the final title.
     */
    private fun TextView.titles() = mutableListOf<String>().also { seen ->
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { seen += s.toString() }
        })
    }

    @Test
    fun ownProfileFromTheDrawer() {
        val view = openProfile(1)._binding!!.layoutProfileUser
        // Each label must be laid out, not only filled. The order of the expected strings matches
        // the order of the views listed below.
        assertEquals(
            listOf("علی رضایی", "09120000001", "0012345679", "1369/01/01", "تهران", "تهران", "تیم ستاره"),
            listOf(view.tvFullName, view.tvPhone, view.tvNationalCode, view.tvDateOfBirth, view.tvProvince, view.tvCity, view.tvTeamName)
                .onEach { assertLaidOut(it) }.map { it.text.toString() }
        )
    }

    @Test
    fun emptyFieldsShowNotDefined() {
        // User 3 is given no team, and the other four fields are expected to be empty for this
        // seeded user. All five should fall back to the not-defined text, while the full name
        // still shows.
        backend.user(3)!!["_team"] = null
        val view = openProfile(3)._binding!!.layoutProfileUser
        val notDefined = activity.getString(R.string.text_not_defined)
        for (field in listOf(view.tvNationalCode, view.tvDateOfBirth, view.tvProvince, view.tvCity, view.tvTeamName))
            assertEquals(notDefined, field.text.toString())
        assertEquals("حسین کریمی", view.tvFullName.text.toString())
    }

    @Test
    fun changeInfoSheetSavesAndTheProfileReloads() {
        val profile = openProfile(1)
        val sheet = openInfoSheet(profile)
        // The city list loads after the province, so the city is the last field to be filled and
        // is waited for before anything else is read.
        await { sheet.text(R.id.actv_city) == "تهران" }
        assertEquals("تهران", sheet.text(R.id.actv_province))
        assertEquals("1369/01/01", sheet.text(R.id.tiet_date_of_birth))
        // The referrer field is editable for user 1, unlike user 2 in the next test, whose
        // referrer shop is already set.
        assertTrue(sheet.findViewById<TextInputLayout>(R.id.til_referrer_shop).isEnabled)

        sheet.findViewById<EditText>(R.id.tiet_first_name).setText("رضا")
        val city = sheet.findViewById<AutoCompleteTextView>(R.id.actv_city)
        sheet.findViewById<AutoCompleteTextView>(R.id.actv_province).pick("اصفهان")
        // Choosing another province clears the city at once. The await below then waits for that
        // province's two cities before one is picked.
        assertEquals("", city.text.toString())
        await { city.adapter.count == 2 && shownAlert() == null }
        city.pick("کاشان")

        // the date picker opens on the saved date; a Jalali date is picked
        click(sheet.findViewById(R.id.tiet_date_of_birth))
        val picker = latestDialog() as AlertDialog
        // Destructures the dialog's three `NumberPicker`s in year, month, day order. The saved
        // value is read back from them as 1369, 1 and 1.
        val (year, month, day) = picker.window!!.decorView.all<NumberPicker>()
        assertEquals(listOf(1369, 1, 1), listOf(year.value, month.value, day.value))
        year.value = 1370
        month.value = 5
        day.value = 10
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("1370/05/10", sheet.text(R.id.tiet_date_of_birth))
        // A referrer value the sheet rejects must raise the field error and must not show any
        // alert. Seeing no alert is how the test knows nothing was sent.
        sheet.findViewById<EditText>(R.id.tiet_referrer_shop).setText("99999999999")
        click(sheet.findViewById(R.id.btn_submit))
        assertEquals(activity.getString(R.string.fragment_register__error__referrer_shop),
            sheet.findViewById<TextInputLayout>(R.id.til_referrer_shop).error)
        assertNull(shownAlert())
        sheet.findViewById<EditText>(R.id.tiet_referrer_shop).setText("2")

        click(sheet.findViewById(R.id.btn_submit))
        click(waitForAlert(SweetAlertDialog.SUCCESS_TYPE).findViewById(R.id.confirm_button))
        val view = profile._binding!!.layoutProfileUser
        await { view.tvFullName.text.toString() == "رضا رضایی" && shownAlert() == null }
        assertEquals(listOf("1370/05/10", "اصفهان", "کاشان"), listOf(view.tvDateOfBirth, view.tvProvince, view.tvCity).map { it.text.toString() })
        // The backend keeps the Gregorian form of the picked Jalali date, the city by its id (4)
        // and the referrer shop as the number 2 typed into the field.
        assertEquals(listOf("1991-08-01", 4, 2), listOf(me["birthday"], me["city"], me["_referrer_shop"]))
    }

    @Test
    fun wrongNationalCodeIsNotSentAndASetReferrerIsLocked() {
        val sheet = openInfoSheet(openProfile(2))
        val referrer = sheet.findViewById<TextInputLayout>(R.id.til_referrer_shop)
        assertFalse(referrer.isEnabled)
        assertEquals("فروشگاه آفتاب", sheet.text(R.id.tiet_referrer_shop))

        sheet.findViewById<EditText>(R.id.tiet_national_code).setText("0023456788")
        click(sheet.findViewById(R.id.btn_submit))
        // Gives a possible request 300 ms to show up, so that the absence of an alert and the
        // unchanged stored code really mean the submit was refused.
        settle(300)
        assertEquals(activity.getString(R.string.fragment_edit_profile__error__national_code),
            sheet.findViewById<TextInputLayout>(R.id.til_national_code).error)
        assertNull(shownAlert())
        // The stored national code is still the seeded one.
        assertEquals("0023456787", backend.user(2)!!["nationalcode"])

        sheet.findViewById<EditText>(R.id.tiet_national_code).setText("0034567895")
        click(sheet.findViewById(R.id.btn_submit))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertNull(sheet.findViewById<TextInputLayout>(R.id.til_national_code).error)
        assertEquals("0034567895", backend.user(2)!!["nationalcode"])
    }

    @Test
    fun changePictureWithTheCameraCropAndUpload() {
        // The chooser lists images on the device and the camera path needs both permissions. The
        // single 300×300 image added here is the one item the chooser shows.
        grantStorageAndCamera()
        addDeviceImage(jpeg(300, 300))
        val profile = openProfile(1)
        val picture = profile._binding!!.layoutProfileUserEditProfilePicture
        click(profile._binding!!.layoutProfileUser.consEditPicture)
        assertTrue(picture.root.isShown)
        click(picture.consUploadProfileImage)
        val chooser = shownSheet().window!!.decorView
        assertEquals(1, chooser.findViewById<RecyclerView>(R.id.rv_pictures).adapter!!.itemCount)
        click(chooser.findViewById(R.id.cons_open_camera))
        // Answers the camera with an 800×600 photo, then `crop()` returns from the crop screen.
        // After that the title reports that a file is selected, but nothing has been uploaded yet.
        takePhoto(jpeg(800, 600))
        crop()
        assertEquals(activity.getString(R.string.text_upload_file_selected), picture.tvUploadProfileImageTitle.text.toString())

        val titles = picture.tvUploadProfileImageTitle.titles()
        click(picture.btnSubmit)
        await { picture.tvUploadProfileImageTitle.text.toString() == activity.getString(R.string.text_picture_uploaded) }
        // Checks that the 100% progress title was shown at some point, since by now it has been
        // replaced by the uploaded text.
        assertTrue(activity.getString(R.string.text_uploading_with_percent, 100) in titles)
        val avatar = me.string("avatar_url")!!
        // The avatar URL contains the user id, and the part after `files/` is the key under which
        // the backend stored the uploaded bytes.
        assertTrue(avatar.startsWith("files/avatar-1-"))
        assertTrue(backend.uploads.getValue(avatar.removePrefix("files/")).isNotEmpty())
    }

    @Test
    fun croppedPictureOver2MiBOrNotFoundIsNotUploaded() {
        grantStorageAndCamera()
        addDeviceImage(jpeg(300, 300))
        val profile = openProfile(1)
        val picture = profile._binding!!.layoutProfileUserEditProfilePicture
        click(profile._binding!!.layoutProfileUser.consEditPicture)
        // Opens the chooser and taps its first image. This leads to the crop screen, whose result
        // each half of this test fakes.
        fun chooseDeviceImage() {
            click(picture.consUploadProfileImage)
            val list = shownSheet().window!!.decorView.findViewById<RecyclerView>(R.id.rv_pictures)
            idle()
            click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.click_zone_view))
        }
        // the crop screen answers with a file over the limit
        chooseDeviceImage()
        val launch = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val output = launch.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Writes 2 097 153 bytes (2 MiB plus one) to the output path the app gave the crop screen,
        // one byte over the limit. The result then points back to that file.
        File(output.path!!).writeBytes(ByteArray(2 * 1024 * 1024 + 1))
        shadowOf(activity).receiveResult(launch.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        idle()
        // The limit text is built with the app's own byte formatter for 2 MiB, so this test does
        // not depend on how that formatter words the size.
        val limit = activity.getString(R.string.text_upload_size_limit, Converter.convertBytesToHumanReadable(2L * 1024 * 1024))
        assertEquals(limit, picture.tvUploadProfileImageTitle.text.toString())
        click(picture.btnSubmit)
        assertEquals(limit, ShadowToast.getTextOfLatestToast())

        // the crop screen fails
        chooseDeviceImage()
        val failed = shadowOf(activity).nextStartedActivityForResult
        // `UCrop.RESULT_ERROR` with an empty intent gives the app no output URI, and the title
        // switches to the picture-not-found text.
        shadowOf(activity).receiveResult(failed.intent, UCrop.RESULT_ERROR, Intent())
        idle()
        assertEquals(activity.getString(R.string.text__error__picture_not_found), picture.tvUploadProfileImageTitle.text.toString())
        click(picture.btnSubmit)
        assertEquals(activity.getString(R.string.layout_profile_user_edit__error__profile_picture), ShadowToast.getTextOfLatestToast())
        settle(300)
        // After the refused submits, the user still has no avatar.
        assertNull(me["avatar_url"])
    }

    @Test
    fun editProfileScreenSubmitsAndUploadsItsPicture() {
        grantStorageAndCamera()
        val image = jpeg(200, 200)
        addDeviceImage(image)
        startAppSignedIn(1)
        waitForFragment<MainFragment>()
        Navigation.showFragment(activity, EditUserProfileFragment.newInstance(1))
        val screen = waitForFragment<EditUserProfileFragment>()
        // The city is the last field this screen fills, and the test waits for it before reading
        // the form.
        await { screen._binding?.layoutProfileUserEdit?.actvCity?.text?.toString() == "تهران" && shownAlert() == null }
        val form = screen._binding!!.layoutProfileUserEdit
        assertLaidOut(screen._binding!!.tvName, screen._binding!!.imgOk, form.tietLastName, form.actvCity)

        form.tietLastName.setText("محمدی")
        click(screen._binding!!.imgOk)
        click(waitForAlert(SweetAlertDialog.SUCCESS_TYPE).findViewById(R.id.confirm_button))
        await { screen._binding!!.tvName.text.toString() == "علی محمدی" && shownAlert() == null }
        // Only the last name was edited. The national code, birthday and city read back as the
        // seeded values, which shows that the screen sent the loaded fields unchanged.
        assertEquals(listOf("محمدی", "0012345679", "1990-03-21", 1), listOf(me["last_name"], me["nationalcode"], me["birthday"], me["city"]))

        val titles = form.tvUploadProfileImageTitle.titles()
        // On this screen, tapping a device image uploads it with no submit and no crop step. That
        // is why the stored bytes must equal the original JPEG byte for byte.
        click(form.consUploadProfileImage)
        val list = shownSheet().window!!.decorView.findViewById<RecyclerView>(R.id.rv_pictures)
        idle()
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.click_zone_view))
        await { form.tvUploadProfileImageTitle.text.toString() == activity.getString(R.string.text_picture_uploaded) }
        assertTrue(activity.getString(R.string.text_uploading_with_percent, 100) in titles)
        assertArrayEquals(image, backend.uploads.getValue(me.string("avatar_url")!!.removePrefix("files/")))
    }

    @Test
    fun signOutFromTheProfileMenu() {
        val profile = openProfile(1)
        val token = PreferencesManager.token
        click(profile._binding!!.imgOk)
        // The overflow icon opens a `PopupWindow` whose content holds exactly one `ListView` of
        // menu items.
        val menu = shadowOf(activity.application).latestPopupWindow.contentView.all<ListView>().single()
        // Finds the logout entry by item id, not by position, so the test holds if the menu order
        // changes.
        val logout = (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.menu_profile_user_logout }
        // `performItemClick` needs a row view, so one is built from the adapter for that position.
        menu.performItemClick(menu.adapter.getView(logout, null, menu), logout, menu.adapter.getItemId(logout))
        val confirm = waitForAlert(SweetAlertDialog.WARNING_TYPE)
        assertEquals(activity.getString(R.string.text_logout_message), confirm.titleText)
        click(confirm.findViewById(R.id.confirm_button))
        waitForFragment<LoginFragment>()
        // Signing out resets the stored user id to -1, and the token taken before sign-out must be
        // gone from the backend's valid tokens.
        assertEquals(-1, PreferencesManager.userId)
        assertFalse(token in backend.tokens)
    }
}
