/*
 * Drives the registration screen and the confirmation-code screen under Robolectric against the
 * in-memory backend that StubAppTest provides. Each test starts the app, moves between fragments
 * with click and waitForFragment, and then checks two things: what the screen shows (field errors,
 * alerts, the current fragment) and what the backend recorded (its users table and the codes in
 * sentCodes). Registration is reached from the login screen's register link. The confirmation-code
 * screen is put on screen directly through Navigation.showFragment with a fragment from
 * newInstance. Countdown timers are passed by advancing the main looper's clock rather than by
 * real waiting.
 */
package ir.eldeza.atma.auth

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.stub.userByMobile
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J4 register, and J10 ConfirmationCodeFragment (nothing opens it: through its newInstance). */
class RegisterTest : StubAppTest() {

    /**
     * Sets the text straight on the EditText found by id, so listeners on the field see the change
     * without any key events.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Yields the TextInputLayout's current error as text, or null when it shows none, which lets
     * the tests check that an error was cleared.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    private fun openRegister(): View {
        startApp()
        click(waitForFragment<LoginFragment>().requireView().findViewById(R.id.tv_register))
        val register = waitForFragment<RegisterFragment>()
        // The team list reaches the drop-down asynchronously; without this wait the adapter may
        // still be null when the test counts or opens it.
        waitUntil { register.requireView().findViewById<AutoCompleteTextView>(R.id.actv_team_name).adapter != null }
        return register.requireView()
    }

    @Test
    fun registerWithTeamThenSignInWithTheCode() {
        val view = openRegister()
        // Counted before the first submit so that the check after the refused submit can show that
        // no user record was added.
        val users = backend.table("users").size
        // Submitting the empty form sets the errors of all four required fields in one pass.
        click(view.findViewById(R.id.btn_register))
        assertEquals(activity.getString(R.string.fragment_edit_profile__error__first_name), view.error(R.id.til_first_name))
        assertEquals(activity.getString(R.string.fragment_edit_profile__error__last_name), view.error(R.id.til_last_name))
        assertEquals(activity.getString(R.string.fragment_edit_profile__error__national_code), view.error(R.id.til_national_code))
        assertEquals(activity.getString(R.string.fragment_auth__error__phone), view.error(R.id.til_phone))

        view.type(R.id.tiet_first_name, "سارا")
        view.type(R.id.tiet_last_name, "نوری")
        // The form refuses this national code; the one typed before the final submit differs only
        // in its last digit and is accepted.
        view.type(R.id.tiet_national_code, "0045678912")
        view.type(R.id.tiet_phone, "09121112233")
        // A referrer shop value the form refuses; it is emptied again below so that it does not
        // block the final submit.
        view.type(R.id.tiet_referrer_shop, "99999999999")
        click(view.findViewById(R.id.btn_register))
        assertEquals(activity.getString(R.string.fragment_edit_profile__error__national_code), view.error(R.id.til_national_code))
        assertEquals(activity.getString(R.string.fragment_register__error__referrer_shop), view.error(R.id.til_referrer_shop))
        // The first-name error is gone once the field is filled, so a submit recomputes the errors
        // rather than keeping old ones.
        assertNull(view.error(R.id.til_first_name))
        assertEquals(users, backend.table("users").size)
        view.type(R.id.tiet_referrer_shop, "")

        val team = view.findViewById<AutoCompleteTextView>(R.id.actv_team_name)
        assertEquals(3, team.adapter.count)
        // The popup list has to be shown and the looper idled before a selection can be made in
        // it.
        team.showDropDown()
        idle()
        // Selecting index 1 and completing picks the second of the three teams as a tap would,
        // putting its name into the field; the backend then stores team id 2.
        team.listSelection = 1
        team.performCompletion()
        assertEquals("تیم کوه", team.text.toString())
        view.type(R.id.tiet_national_code, "0045678911")
        click(view.findViewById(R.id.btn_register))

        // A valid registration lands on the sign-in screen in one-time-code mode, so the new user
        // signs in with the code sent to the mobile.
        val auth = waitForFragment<AuthFragment>()
        assertEquals(AuthTypes.OTP, auth.authType)
        val user = backend.userByMobile("09121112233")!!
        assertEquals(2, user.int("_team"))
        assertEquals("0045678911", user["nationalcode"])
        // The backend keeps the last code it sent to each mobile, so the test types exactly that
        // code.
        auth.requireView().type(R.id.tiet_otp, backend.sentCodes.getValue("09121112233"))
        click(auth.requireView().findViewById(R.id.btn_login))
        waitForFragment<MainFragment>()
        settle()
        assertEquals(user.int("id"), PreferencesManager.userId)
        // Back finishing the activity shows that the login and register screens were not left on
        // the back stack.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registeredMobileGetsTheServersMessage() {
        val view = openRegister()
        view.type(R.id.tiet_first_name, "علی")
        view.type(R.id.tiet_last_name, "رضایی")
        view.type(R.id.tiet_national_code, "0045678911")
        view.type(R.id.tiet_phone, "09120000002")
        click(view.findViewById(R.id.btn_register))
        // The error alert's title is the text the server returned for an already registered
        // mobile, and the user stays on the form.
        assertEquals("این شماره قبلا ثبت نام شده است", waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        assertTrue(currentFragment() is RegisterFragment)
    }

    @Test
    fun confirmationCodeResendThenConfirmSetsThePassword() {
        startApp()
        waitForFragment<LoginFragment>()
        // Opened directly with a mobile and the password to set once the code is confirmed.
        Navigation.showFragment(activity, ConfirmationCodeFragment.newInstance("09120000003", "newpass1"))
        val view = waitForFragment<ConfirmationCodeFragment>().requireView()
        val resend = view.findViewById<View>(R.id.tv_resend_code)
        // Resending is disabled while the countdown runs; advancing the clock 61 seconds lets it
        // finish and enables the link.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        click(resend)
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE).dismiss()
        // A successful resend starts the countdown again.
        assertFalse(resend.isEnabled)

        // A two-digit code fails the screen's own check, so only the field error appears.
        view.type(R.id.tiet_confirm_code, "99")
        click(view.findViewById(R.id.btn_login))
        assertEquals(activity.getString(R.string.fragment_confirmation_code__error__edit_confirm_code), view.error(R.id.til_confirm_code))
        val code = backend.sentCodes.getValue("09120000003")
        // Chooses a code that cannot match the one sent: if the sent code is "11111" it types
        // "22222", otherwise "11111".
        view.type(R.id.tiet_confirm_code, if (code == "11111") "22222" else "11111")
        click(view.findViewById(R.id.btn_login))
        assertEquals(activity.getString(R.string.fragment_confirmation_code__error__confirm_code_invalid), waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        // Dismissed so that the next wait for a dialog does not find this one.
        shownAlert()!!.dismiss()

        view.type(R.id.tiet_confirm_code, code)
        click(view.findViewById(R.id.btn_login))
        waitForFragment<MainFragment>()
        settle()
        // Confirming signs in as user 3, and the backend stores the password given to newInstance
        // for that user.
        assertEquals(3, PreferencesManager.userId)
        assertEquals("newpass1", backend.user(3)!!["_password"])
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRotationDuringTheCountdownStopsTheOldScreensCountdown() {
        startApp()
        waitForFragment<LoginFragment>()
        Navigation.showFragment(activity, ConfirmationCodeFragment.newInstance("09120000003", "newpass1"))
        waitForFragment<ConfirmationCodeFragment>()
        // Recreates the activity while the confirmation screen's countdown is still pending.
        rotate()
        // Lets the countdown's time run out, so a callback scheduled by the destroyed screen would
        // fire now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // the recreated activity starts at the login screen, as on any start
        waitForFragment<LoginFragment>()
    }
}
