/*
 * Gathers helpers used across the app: theme attribute lookup, timestamps in the server's format,
 * random ids, sign-out with a return to login, intents for settings, maps, dialer and browser,
 * main-thread scheduling, locale change, keyboard focus and toasts. The methods do not depend on
 * each other. Their only shared state is one lazily created Handler on the main looper.
 */
package ir.eldeza.atma.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ir.eldeza.atma.MainActivity
import ir.eldeza.atma.auth.LoginFragment
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

object Utils {
    /**
     * Created on first use and bound to the main looper, so every post, from any thread, runs on
     * the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * resolveRefs is true, so references are followed to the final value; the Boolean result is
     * dropped, so an unresolved attr gives a TypedValue left as constructed.
     */
    fun getAttr(context: Context, @AttrRes attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }

    /**
     * Now, written as the server writes its times, e.g. 2021-11-01T11:00:00.000000Z.
     */
    fun getCurrentTimestamp(): String = ZonedDateTime.now(Constants.SERVER_ZONE_ID)
        .format(DateTimeFormatter.ofPattern(Constants.GREGORIAN_TIMESTAMP_PATTERN))

    /**
     * A random version 4 UUID in its 36-character hyphenated form.
     */
    fun getGUID(): String = UUID.randomUUID().toString()

    /**
     * Forgets the saved user and shows the login screen in place of every fragment.
     */
    fun handleUnauthenticatedUser(context: Context, fragmentManager: FragmentManager?) {
        // The saved user is cleared first, on both branches below.
        PreferencesManager.removeAllUserSettings(context, true)
        // An explicit manager wins; otherwise the context's own is used when the context is a
        // FragmentActivity.
        val manager = fragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
        if (manager == null) {
            // With no manager, for example from an application context, MainActivity restarts in a
            // new task that clears the old one.
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            return
        }
        Navigation.removeAllFragmentsExcludeCurrentFragment(manager)
        Navigation.showFragment(manager, LoginFragment.newInstance(), addToBackTrace = false)
    }

    fun openAndroidSettingsWindowForApp(context: Context) {
        // Opens the system details screen of this app; NEW_TASK lets a context that is not an
        // activity start it.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * For example, 35.7 and 51.4 become geo:35.7,51.4?q=35.7,51.4, which asks the map app to mark
     * that point.
     */
    fun openMap(context: Context, latitude: String, longitude: String) =
        openIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))

    fun openPhoneWithDialer(context: Context, phone: String) =
        openIntent(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    fun openUrlInBrowser(context: Context, url: String) =
        openIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * NEW_TASK is added because the caller's context may not be an activity.
     */
    private fun openIntent(context: Context, intent: Intent) =
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs at once, inside this call; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    /**
     * The action runs on the UI thread once the delay has passed.
     */
    fun runWithDelay(delayInMillis: Long, action: () -> Unit) {
        // postDelayed always queues, even on the main thread, so the action never runs inside this
        // call.
        mainHandler.postDelayed(action, delayInMillis)
    }

    fun runWithDelayOnUiThread(delayInMillis: Long, action: () -> Unit) = runWithDelay(delayInMillis, action)

    @Suppress("DEPRECATION")
    fun setContextLocale(context: Context, language: String, country: String) {
        // Sets the JVM default and a copied configuration to the new locale, then pushes it into
        // this context's Resources through the deprecated updateConfiguration, hence the
        // suppression.
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun setKeyboardFocus(editText: EditText) {
        // Focus comes first because showSoftInput works on the focused view; SHOW_IMPLICIT marks
        // the request as not made explicitly by the user.
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun toast(context: Context, text: String, showLongLengthToast: Boolean) {
        Toast.makeText(context, text, if (showLongLengthToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
