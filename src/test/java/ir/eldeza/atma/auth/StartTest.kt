package ir.eldeza.atma.auth

import android.widget.Button
import android.widget.EditText
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : StubAppTest() {

    @Test
    fun newUserSeesTheLoginScreen() {
        startApp()
        val login = waitForFragment<LoginFragment>()
        val view = login.requireView()
        assertTrue(view.findViewById<EditText>(R.id.tiet_phone).isShown)
        assertEquals(activity.getString(R.string.fragment_login__text_login), view.findViewById<Button>(R.id.btn_login).text.toString())
    }

    @Test
    fun signInWithPassword() {
        startApp()
        val login = waitForFragment<LoginFragment>()
        login.requireView().findViewById<EditText>(R.id.tiet_phone).setText("09120000001")
        click(login.requireView().findViewById(R.id.btn_login))
        val auth = waitForFragment<AuthFragment>()
        auth.requireView().findViewById<EditText>(R.id.tiet_password).setText("secret123")
        click(auth.requireView().findViewById(R.id.btn_login))
        waitForFragment<MainFragment>()
        settle()
        assertTrue(currentFragment() is MainFragment)
    }
}
