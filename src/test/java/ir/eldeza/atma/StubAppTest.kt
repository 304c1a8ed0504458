package ir.eldeza.atma

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.eldeza.atma.stub.StubBackend
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.retrofit.ApiClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * The app against the stub backend: each test gets a fresh backend on loopback, which ApiClient
 * reaches through its base URL setting, and starts MainActivity as the phone would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubAppTest {
    lateinit var backend: StubBackend
    private var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    @Before
    fun startBackend() {
        // FileProvider keeps the roots it first read in a static cache, but each test has its own cache dir
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        backend = StubBackend()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopBackend() {
        // lets work the app left running (background inflation, delayed posts) end in this test
        settle(400)
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    fun startApp(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /** Starts the app with a user already signed in, as after an earlier sign-in. */
    fun startAppSignedIn(userId: Int): MainActivity {
        val token = UUID.randomUUID().toString()
        backend.tokens[token] = userId
        val app = RuntimeEnvironment.getApplication()
        PreferencesManager.init(app)
        PreferencesManager.token = token
        PreferencesManager.userId = userId
        PreferencesManager.userPhone = backend.user(userId)!!["mobile"] as String
        return startApp()
    }

    /** Recreates MainActivity, as a rotation does. */
    fun rotate() {
        controller!!.recreate()
        idle()
    }

    /** Hands the running MainActivity a new intent, as Android does for a single-top start. */
    fun deliverIntent(intent: android.content.Intent) {
        controller!!.newIntent(intent)
        idle()
    }

    /** Runs the main looper until the condition holds, while the stub answers on its own thread. */
    fun waitUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Like waitUntil, but the main looper's clock runs too, so delayed posts (async layouts, timers) happen. */
    fun await(timeoutMillis: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting; alerts: " +
                ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().filter { it.isShowing }.map { "${it.alertType}:${it.titleText}" })
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The shown bottom sheet (the app's ModalBottomSheet), once one shows. */
    fun shownSheet(): BottomSheetDialog {
        await { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets async work (HTTP calls, delayed posts) run for a while. */
    fun settle(millis: Long = 600) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        idle()
    }

    fun currentFragment(): Fragment? = Navigation.getCurrentFragment(activity)

    inline fun <reified T : Fragment> waitForFragment(): T {
        waitUntil { currentFragment() is T }
        return currentFragment() as T
    }

    /** The shown SweetAlert dialog, if any. */
    fun shownAlert(): SweetAlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().lastOrNull { it.isShowing }

    fun waitForAlert(type: Int): SweetAlertDialog {
        waitUntil { shownAlert()?.alertType == type }
        return shownAlert()!!
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Every text shown in the view tree, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Fails unless each view is laid out with a size, not only present in the tree. */
    fun assertLaidOut(vararg views: View) =
        views.forEach { assertTrue("${activity.resources.getResourceEntryName(it.id)} has no size", it.width > 0 && it.height > 0) }

    fun click(view: View) {
        view.performClick()
        idle()
    }
}
