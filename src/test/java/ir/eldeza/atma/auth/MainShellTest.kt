/*
 * Runs MainFragment against the stub backend in four scenarios: an optional update that can be
 * skipped, a required update that only opens the link and closes the activity, every bottom tab
 * and drawer entry, and a rejected token that signs the user out. Each test seeds the backend's
 * settings or the saved preferences before it starts the app. It then clicks views and waits on
 * the main looper. The private helpers find a SweetAlert button by its label, the fragment in
 * MainFragment's child container, and the URL of the next browser intent.
 */
package ir.eldeza.atma.auth

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.cart.CartFragment
import ir.eldeza.atma.main.orders.OrdersFragment
import ir.eldeza.atma.main.profile.UserProfileFragment
import ir.eldeza.atma.main.refer_users.SubUserStatusFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.main.wallet.WalletFragment
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.retrofit.RequestUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainFragment: J6 update check, J7 drawer and bottom navigation, and session expiry (HTTP 401). */
class MainShellTest : StubAppTest() {

    /**
     * Checks both the confirm and the cancel button and needs exactly one visible button with this
     * label; single throws when there are none or two.
     */
    private fun SweetAlertDialog.button(label: Int): Button =
        listOf(R.id.confirm_button, R.id.cancel_button).map { findViewById<Button>(it) }
            .single { it.isShown && it.text == activity.getString(label) }

    /**
     * The shown tab is whatever fragment sits in the child container, so this is null until a tab
     * loads.
     */
    private fun MainFragment.tab(): Fragment? = childFragmentManager.findFragmentById(R.id.child_fragment_container_view)

    /**
     * Takes the next started intent off the queue and returns its URL only for ACTION_VIEW, so the
     * dialer or other intents give null.
     */
    private fun nextBrowserLink(): String? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString


    @Test
    fun optionalUpdateLetsTheUserContinue() {
        // Only latest_version is set, with no required_version, which leads to the warning prompt.
        backend.settings["latest_version"] = 46L
        startAppSignedIn(1)
        val main = waitForFragment<MainFragment>()
        val alert = waitForAlert(SweetAlertDialog.WARNING_TYPE)
        assertEquals(activity.getString(R.string.text_update_available_app), alert.titleText)
        // No tab loads while the prompt is open; it loads only after Continue.
        assertNull(main.tab())
        click(alert.button(R.string.text_continue))
        waitUntil { main.tab() is ShopsFragment }
        assertNull(nextBrowserLink())
    }

    @Test
    fun requiredUpdateOnlyOpensTheLinkAndCloses() {
        // Setting required_version on top of latest_version makes the update mandatory: the alert
        // is an error, and its button opens update_link.
        backend.settings["latest_version"] = 47L
        backend.settings["required_version"] = 46L
        startAppSignedIn(1)
        val main = waitForFragment<MainFragment>()
        val alert = waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(activity.getString(R.string.text_force_update_app), alert.titleText)
        click(alert.button(R.string.text_update_app))
        assertEquals(backend.settings["update_link"], nextBrowserLink())
        // After the link opens, the activity finishes and no tab ever loads.
        assertTrue(activity.isFinishing)
        assertNull(main.tab())
    }

    @Test
    fun drawerAndBottomNavigationOpenTheirScreens() {
        startAppSignedIn(1)
        val main = waitForFragment<MainFragment>()
        waitUntil { main.tab() is ShopsFragment }
        val bottomNav = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Each bottom item is clicked in turn, ending back on Shops, and each click must show its
        // own fragment in the child container.
        val tabs = listOf(
            R.id.menu_bottom_nav_invoices to OrdersFragment::class.java,
            R.id.menu_bottom_nav_wallet to WalletFragment::class.java,
            R.id.menu_bottom_nav_cart to CartFragment::class.java,
            R.id.menu_bottom_sub_users_status to SubUserStatusFragment::class.java,
            R.id.menu_bottom_nav_shops to ShopsFragment::class.java
        )
        for ((id, screen) in tabs) {
            click(bottomNav.findViewById<View>(id))
            waitUntil { screen.isInstance(main.tab()) }
        }

        val drawer = main.requireView().findViewById<NavigationView>(R.id.navigation_view)
        fun pick(id: Int) {
            // The drawer is opened first, as a user would open it, and idle lets the menu action
            // and any fragment transaction finish.
            MainFragment.getDrawerLayout().open()
            drawer.menu.performIdentifierAction(id, 0)
            idle()
        }
        // A drawer entry that maps to a tab must also select that bottom item and stay checked in
        // the drawer.
        for ((id, tab, screen) in listOf(
            Triple(R.id.menu_drawer_invoices, R.id.menu_bottom_nav_invoices, OrdersFragment::class.java),
            Triple(R.id.menu_drawer_wallet, R.id.menu_bottom_nav_wallet, WalletFragment::class.java),
            Triple(R.id.menu_drawer_shops, R.id.menu_bottom_nav_shops, ShopsFragment::class.java)
        )) {
            pick(id)
            waitUntil { screen.isInstance(main.tab()) }
            assertEquals(tab, bottomNav.selectedItemId)
            assertEquals(id, drawer.checkedItem?.itemId)
        }

        // The remaining entries open sheets, a toast or browser links without changing the tab, so
        // Shops stays checked and shown, as checked below.
        pick(R.id.menu_drawer_offline_shopping_payment)
        // shownSheet waits until a sheet shows; calling it again returns the same last showing
        // sheet, which is then dismissed.
        assertNotNull(shownSheet().findViewById(R.id.btn_pay))
        shownSheet().dismiss()
        pick(R.id.menu_drawer_scan_qr_code)
        assertNotNull(shownSheet().findViewById(R.id.btn_start_scan))
        shownSheet().dismiss()
        pick(R.id.menu_drawer_introduce_shops)
        assertEquals(activity.getString(R.string.text_coming_soon), ShadowToast.getTextOfLatestToast())
        pick(R.id.menu_drawer_support)
        assertEquals(RequestUrls.FULL_URL__SUPPORT, nextBrowserLink())
        pick(R.id.menu_drawer_help)
        assertEquals(RequestUrls.FULL_URL__HELP, nextBrowserLink())
        assertEquals(R.id.menu_drawer_shops, drawer.checkedItem?.itemId)
        assertTrue(main.tab() is ShopsFragment)

        // The profile opens as the current fragment rather than as a tab, so waitForFragment finds
        // it and tab() does not.
        pick(R.id.menu_drawer_profile)
        val profile = waitForFragment<UserProfileFragment>()
        // its layout comes from a background inflater: let it finish within this test
        waitUntil { (profile.requireView() as ViewGroup).childCount > 0 }
        settle()
    }

    @Test
    fun unknownTokenSignsTheUserOut() {
        // No token is added to backend.tokens, so the stub backend rejects this saved one.
        PreferencesManager.init(RuntimeEnvironment.getApplication())
        PreferencesManager.token = "expired"
        PreferencesManager.userId = 1
        PreferencesManager.userPhone = "09120000001"
        startApp()
        waitForFragment<MainFragment>()
        // The error alert comes first; the user is signed out only after its confirm button is
        // clicked.
        val alert = waitForAlert(SweetAlertDialog.ERROR_TYPE)
        click(alert.findViewById(R.id.confirm_button))
        waitForFragment<LoginFragment>()
        // After sign-out, userId and token read back as these cleared defaults.
        assertEquals(-1, PreferencesManager.userId)
        assertEquals("", PreferencesManager.token)
    }
}
