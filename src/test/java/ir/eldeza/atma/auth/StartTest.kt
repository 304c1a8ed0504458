/*
 * Covers signing in under Robolectric: the login screen, the password and one-time-code modes of
 * AuthFragment, going back to change the number, and the errors on each. openAuth takes a test
 * from app start through the login screen to the AuthFragment that the backend chose for a mobile.
 * Each test then types into fields, taps buttons, and checks field errors, alerts, the current
 * fragment and what PreferencesManager stored. The stub data decides the mode: one mobile belongs
 * to a password user, while another gets a one-time code. Timers are passed by advancing the main
 * looper's clock.
 */
package ir.eldeza.atma.auth

import android.view.View
import android.widget.Button
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.retrofit.responses.AuthTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Sign-in: J1 start, J2 password, J3 one-time code, J5 change number, and their error paths. */
class StartTest : StubAppTest() {

    /**
     * Puts text straight into the EditText with this id.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** From the login screen to AuthFragment for this mobile. */
    private fun openAuth(mobile: String): AuthFragment {
        startApp()
        val login = waitForFragment<LoginFragment>().requireView()
        login.type(R.id.tiet_phone, mobile)
        click(login.findViewById(R.id.btn_login))
        // The type argument is inferred from the return type, so this waits for an AuthFragment.
        return waitForFragment()
    }

    @Test
    fun newUserSeesTheLoginScreen() {
        startApp()
        val login = waitForFragment<LoginFragment>()
        val view = login.requireView()
        // With nobody stored, the app opens on login with the phone field visible and the login
        // button carrying its sign-in label.
        assertTrue(view.findViewById<EditText>(R.id.tiet_phone).isShown)
        assertEquals(activity.getString(R.string.fragment_login__text_login), view.findViewById<Button>(R.id.btn_login).text.toString())
    }

    @Test
    fun savedUserSeesTheShopsTab() {
        // Starts with user 1 already stored, so the login screen is skipped.
        startAppSignedIn(1)
        val main = waitForFragment<MainFragment>()
        // The shops tab is a child in MainFragment's container and is attached after MainFragment
        // itself, hence the separate wait.
        waitUntil { main.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) is ShopsFragment }
    }

    @Test
    fun signInWithPassword() {
        // This mobile is a password user in the stub data, as the mode check in
        // changeNumberGoesBackToLogin shows.
        val auth = openAuth("09120000001")
        auth.requireView().type(R.id.tiet_password, "secret123")
        click(auth.requireView().findViewById(R.id.btn_login))
        waitForFragment<MainFragment>()
        settle()
        assertTrue(currentFragment() is MainFragment)
        assertEquals(1, PreferencesManager.userId)
        // The token saved in preferences is one the backend maps to user 1.
        assertTrue(backend.tokens[PreferencesManager.token] == 1)
    }

    @Test
    fun signInWithOneTimeCodeSentAgainAfterTheTimer() {
        val auth = openAuth("09120000003")
        assertEquals(AuthTypes.OTP, auth.authType)
        val view = auth.requireView()
        val sendOtp = view.findViewById<View>(R.id.tv_send_otp)
        // Opening the screen in code mode already sent a first code, kept here so that the resent
        // one can be compared with it.
        val firstCode = backend.sentCodes.getValue("09120000003")
        assertFalse(sendOtp.isEnabled)
        // 21 seconds takes the clock past the send-again countdown, which enables the link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(sendOtp.isEnabled)
        click(sendOtp)
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE).dismiss()
        val code = backend.sentCodes.getValue("09120000003")
        assertNotEquals(firstCode, code)
        // A resend starts the countdown again.
        assertFalse(sendOtp.isEnabled)
        // Three digits fail the local check, so only the field error appears.
        view.type(R.id.tiet_otp, "123")
        click(view.findViewById(R.id.btn_login))
        assertEquals(activity.getString(R.string.fragment_auth__error__otp), view.findViewById<TextInputLayout>(R.id.til_otp).error)
        view.type(R.id.tiet_otp, code)
        click(view.findViewById(R.id.btn_login))
        waitForFragment<MainFragment>()
        settle()
        assertEquals(3, PreferencesManager.userId)
        // the sign-in screens are gone: back leaves the app
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changeNumberGoesBackToLogin() {
        val auth = openAuth("09120000001")
        assertEquals(AuthTypes.PASSWORD, auth.authType)
        click(auth.requireView().findViewById(R.id.tv_change_phone_number))
        val login = waitForFragment<LoginFragment>()
        assertTrue(login.requireView().isShown)
        // Changing the number keeps the mobile typed earlier in the login field.
        assertEquals("09120000001", login.requireView().findViewById<EditText>(R.id.tiet_phone).text.toString())
    }

    @Test
    fun wrongMobileOrUnknownMobileStaysOnLogin() {
        startApp()
        val login = waitForFragment<LoginFragment>().requireView()
        // Ten digits fail the phone check locally: the field shows an error and no alert appears,
        // since no request is made.
        login.type(R.id.tiet_phone, "0912000000")
        click(login.findViewById(R.id.btn_login))
        assertEquals(activity.getString(R.string.fragment_auth__error__phone), login.findViewById<TextInputLayout>(R.id.til_phone).error)
        assertTrue(shownAlert() == null)

        login.type(R.id.tiet_phone, "09129999999")
        click(login.findViewById(R.id.btn_login))
        // A well-formed mobile clears the earlier field error; the backend then answers that no
        // user has it, and the screen stays on login.
        assertEquals(null, login.findViewById<TextInputLayout>(R.id.til_phone).error)
        assertEquals("کاربری با این شماره ثبت نام نشده است", waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        assertTrue(currentFragment() is LoginFragment)
    }

    @Test
    fun shortOrWrongPasswordSignsNobodyIn() {
        val auth = openAuth("09120000001")
        val view = auth.requireView()
        // Five characters are refused locally, before any request.
        view.type(R.id.tiet_password, "12345")
        click(view.findViewById(R.id.btn_login))
        assertEquals(activity.getString(R.string.fragment_auth__error__password), view.findViewById<TextInputLayout>(R.id.til_password).error)
        assertTrue(shownAlert() == null)

        // a wrong password comes back as status "0"; this screen shows its fixed invalid-code text
        // for every server error, as written
        view.type(R.id.tiet_password, "secret124")
        click(view.findViewById(R.id.btn_login))
        val alert = waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(activity.getString(R.string.fragment_confirmation_code__error__confirm_code_invalid), alert.titleText)
        assertTrue(currentFragment() is AuthFragment)
        // No user id was saved: the preference still reads -1.
        assertEquals(-1, PreferencesManager.userId)
        // After the failed password attempt, the link for sending a one-time code is enabled.
        assertTrue(view.findViewById<View>(R.id.tv_send_otp).isEnabled)
    }
}
