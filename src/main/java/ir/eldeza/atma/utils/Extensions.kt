/*
 * Extension functions that wrap common Android chores: measuring the screen and system bars,
 * switching view visibility and enabled state, loading images with Glide or Coil, hiding the
 * keyboard, formatting and comparing strings, Gson serialization, and showing toasts, dialogs and
 * popup menus. Many forward straight to Utils, Converter, Formatter, Dialogs or FileManager, so
 * the real behavior of those calls lives there. getScreenSize combines hasNavigationBar,
 * getNavigationBarHeight and getStatusBarHeight, all read from the same Activity resources. The
 * stateful helpers are showPriceAlphabeticPersian, whose TextWatcher rewrites helper text on every
 * edit, and the scroll helpers, whose ValueAnimators keep calling scrollTo until their duration
 * ends.
 */
package ir.eldeza.atma.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import cn.pedant.SweetAlert.SweetAlertDialog

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.yamin8000.ppn.Digits
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.eldeza.atma.R
import ir.eldeza.atma.utils.retrofit.ProgressRequestBody
import ir.eldeza.atma.utils.retrofit.RequestProgressCallback

import okhttp3.RequestBody

/**
 * Only the height is adjusted; the width comes straight from the default display metrics. Example
 * with defaults: metrics 1080x2160, a shown navigation bar of 126px and a status bar of 63px give
 * a height of 2160 + 126 - 63 = 2223.
 */
fun Activity.getScreenSize(includeNavigationBar: Boolean = true, includeStatusBar: Boolean = false): Size {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    val size = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)

    // Both the flag and hasNavigationBar must agree; if the system dimen is missing,
    // getNavigationBarHeight yields 0 and the addition changes nothing.
    if (includeNavigationBar && hasNavigationBar())
        size.height += getNavigationBarHeight()

    // The status bar is subtracted by default, so callers that want it counted must pass
    // includeStatusBar = true.
    if (!includeStatusBar)
        size.height -= getStatusBarHeight()

    return size
}

fun Activity.hasNavigationBar(): Boolean {
    // Emulator builds are assumed to always show a navigation bar
    val isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("google")

    if (isEmulator)
        return true

    // getIdentifier returns 0 when the framework has no such boolean, which makes the result false
    // instead of throwing.
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && resources.getBoolean(id)
}

fun Activity.getNavigationBarHeight(): Int {
    var result = 0
    // Reads the framework dimen by name and falls back to 0 when the lookup fails; it reports the
    // configured size, not whether the bar is currently on screen.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0)
        result = resources.getDimensionPixelSize(resourceId)

    return result
}

fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // Uses the same name lookup with a 0 fallback as getNavigationBarHeight, here for the status
    // bar dimen.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0)
        result = resources.getDimensionPixelSize(resourceId)

    return result
}

fun Context.toast(text: String, showLongLengthToast: Boolean = false) = Utils.toast(this, text, showLongLengthToast)

fun Context.toast(@StringRes stringResource: Int, showLongLengthToast: Boolean = false) {
    val text = getString(stringResource)
    Utils.toast(this, text, showLongLengthToast)
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so these
 * overloads must only run while it is attached.
 */
fun Fragment.toast(text: String, showLongLengthToast: Boolean = false) = requireContext().toast(text, showLongLengthToast)

fun Fragment.toast(@StringRes stringResource: Int, showLongLengthToast: Boolean = false) =
    requireContext().toast(stringResource, showLongLengthToast)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * A visible view becomes GONE, never INVISIBLE, so repeated calls alternate between VISIBLE and
 * GONE; an INVISIBLE view is treated as hidden and becomes VISIBLE.
 */
fun View.toggleVisibleGone() {
    visibility = when (visibility) {
        View.VISIBLE -> View.GONE
        View.INVISIBLE -> View.VISIBLE
        View.GONE -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * Only FIT_CENTER, CENTER_CROP and CENTER_INSIDE map to Glide transformations; any other scale
 * type leaves the options empty. Exceptions raised while building or starting the request are
 * logged under the tag "Glide Error" and swallowed, so callers never see them.
 */
fun ImageView.loadImage(image: Any, scaleType: ImageView.ScaleType = this.scaleType,
                        placeHolderImage: Int = R.drawable.ic_baseline_account_circle_80,
                        onErrorImage: Int = R.drawable.ic_baseline_account_circle_80) {
    try {
        val glideImage = Glide.with(this).load(image)
        val glideOptions = RequestOptions()
        when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> glideOptions.fitCenter()
            ImageView.ScaleType.CENTER_CROP -> glideOptions.centerCrop()
            ImageView.ScaleType.CENTER_INSIDE -> glideOptions.centerInside()
            else -> {}
        }
        glideImage.apply(glideOptions)
                .placeholder(placeHolderImage)
                .error(onErrorImage)
                .into(this)
    } catch (e: Exception) {
        Log.e("Glide Error", e.message.toString())
    }
}

fun ImageView.loadIcon(@DrawableRes icon: Int) {
    setImageResource(icon)
}

/**
 * Coil variant: enqueue runs the request asynchronously and the function returns whatever enqueue
 * returns. All three drawables default to the same account-circle image.
 */
fun ImageView.load(data: Any,
                   @DrawableRes placeHolderImage: Int = R.drawable.ic_baseline_account_circle_80,
                   @DrawableRes errorImage: Int = R.drawable.ic_baseline_account_circle_80,
                   @DrawableRes fallbackImage: Int = R.drawable.ic_baseline_account_circle_80) = Coil.imageLoader(context).enqueue(ImageRequest.Builder(context)
        .data(data)
        .target(this)
        .placeholder(placeHolderImage)
        .error(errorImage)
        .fallback(fallbackImage)
        .build())

/**
 * Mutates the receiver in place and returns it for chaining. remove drops only the first equal
 * element, so with duplicates one copy stays. Example: [1, 2] toggled with 2 gives [1]; toggled
 * again with 3 it gives [1, 3].
 */
fun <T> ArrayList<T>.toggleValue(value: T): ArrayList<T> {
    if (contains(value))
        remove(value)
    else
        add(value)

    return this
}

val Int.pxToDp get() = Converter.convertPxToDp(this)

val Int.dpToPx get() = Converter.convertDpToPx(this)

val Int.pxToSp get() = Converter.convertPxToSp(this)

val Int.spToPx get() = Converter.convertSpToPx(this)

/**
 * Builds a ProgressRequestBody from FileManager's info for this Uri. The anonymous callback
 * forwards onStart and onProgress through safe calls, so either lambda may be null.
 */
fun Uri.asRequestBodyWithProgress(context: Context, startCallback: ((contentLength: Long) -> Unit)?,
                                  progressCallback: ((percentage: Int) -> Unit)?): RequestBody {
    return ProgressRequestBody(
        context,
        FileManager.getFileInfo(context, this),
        object : RequestProgressCallback {
            override fun onStart(contentLength: Long) {
                startCallback?.invoke(contentLength)
            }

            override fun onProgress(percentage: Int) {
                progressCallback?.invoke(percentage)
            }
        }
    )
}

fun View.hideKeyboard() {
    // HIDE_NOT_ALWAYS asks the system to hide the keyboard unless it was shown with SHOW_FORCED;
    // the token comes from this view's window.
    val imm = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Fragment.hideKeyboard() {
    // requireActivity and requireView throw when the fragment has no activity or no view, for
    // example before onCreateView or after onDestroyView.
    val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireView().rootView.windowToken, 0)
}

fun Fragment.hideKeyboardAndClearFocus() {
    hideKeyboard()
    clearFocus()
}

fun Fragment.clearFocus() {
    // findFocus returns null when nothing in the hierarchy is focused, and the safe call then does
    // nothing.
    requireView().rootView.findFocus()?.clearFocus()
}

/**
 * ignoreCase comes before the vararg and is matched positionally. An empty suffix list returns
 * false. Example: "photo.JPG" with true, ".png", ".jpg" matches on the second suffix.
 */
fun String.endsWithAny(ignoreCase: Boolean = true, vararg suffixes: String): Boolean {
    for (suffix in suffixes) {
        if (endsWith(suffix, ignoreCase))
            return true
    }
    return false
}

fun TextInputLayout.showError(errorText: String, focus: Boolean = true) {
    error = errorText
    // A blank errorText both clears the message and turns off the error state, so passing ""
    // resets the field; focus is requested only when an error is actually shown.
    isErrorEnabled = errorText.isNotBlank()
    if (focus && isErrorEnabled)
        requestFocus()
}

fun String.formatAsPrice(moneySign: String = Constants.MONEY_SIGN, addMoneySignToEnd: Boolean = true, decimalCount: Int = 2, addPositiveNegativeOnStart: Boolean = false) = Formatter.formatPrice(this, moneySign, addMoneySignToEnd, decimalCount, addPositiveNegativeOnStart)

fun Number.formatAsPrice(moneySign: String = Constants.MONEY_SIGN, addMoneySignToEnd: Boolean = true, decimalCount: Int = 2, addPositiveNegativeOnStart: Boolean = false) = Formatter.formatPrice(this, moneySign, addMoneySignToEnd, decimalCount, addPositiveNegativeOnStart)

fun String.formatAsBankCardNumber(delimiter: Char = ' ') = Formatter.formatAsBankCardNumber(this, delimiter)

fun EditText.getKeyboardFocus() {
    Utils.setKeyboardFocus(this)
}

fun Int.toString(addPositiveNegativeOnStart: Boolean = false): String {
    // Inside, the no-argument toString resolves to the Int member, and outside only calls that
    // pass the flag reach this extension. With the flag, 5 gives "+5", -3 keeps its own "-" and
    // gives "-3", and 0 gives "0".
    return if (addPositiveNegativeOnStart) (if (this > 0) "+" else "") + this else this.toString()
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Default titles and button labels are resolved from this dialog's context at call time; the Int
 * overloads below pass resource ids through unchanged.
 */
fun SweetAlertDialog.showLoading(title: String = context.getString(R.string.text_please_wait), dismissBeforeShow: Boolean = false) = Dialogs.showLoading(this, title, dismissBeforeShow)

fun SweetAlertDialog.showWarning(title: String?,
                                 dismissBeforeShow: Boolean = false,
                                 cancelClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 cancelText: String = context.getString(R.string.text_cancel),
                                 confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 confirmText: String = context.getString(R.string.text_ok)) = Dialogs.showWarning(this, title, dismissBeforeShow, cancelClickListener, cancelText, confirmClickListener, confirmText)

fun SweetAlertDialog.showWarning(@StringRes title: Int,
                                 dismissBeforeShow: Boolean = false,
                                 cancelClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 @StringRes cancelText: Int = R.string.text_cancel,
                                 confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 @StringRes confirmText: Int = R.string.text_ok) = Dialogs.showWarning(this, title, dismissBeforeShow, cancelClickListener, cancelText, confirmClickListener, confirmText)

fun SweetAlertDialog.showError(title: String?,
                               dismissBeforeShow: Boolean = false,
                               cancelClickListener: ((SweetAlertDialog) -> Unit)? = null,
                               cancelText: String = context.getString(R.string.text_cancel),
                               confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                               confirmText: String = context.getString(R.string.text_ok)) = Dialogs.showError(this, title, dismissBeforeShow, cancelClickListener, cancelText, confirmClickListener, confirmText)

fun SweetAlertDialog.showError(@StringRes title: Int,
                               dismissBeforeShow: Boolean = false,
                               cancelClickListener: ((SweetAlertDialog) -> Unit)? = null,
                               @StringRes cancelText: Int = R.string.text_cancel,
                               confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                               @StringRes confirmText: Int = R.string.text_ok) = Dialogs.showError(this, title, dismissBeforeShow, cancelClickListener, cancelText, confirmClickListener, confirmText)

fun SweetAlertDialog.showSuccess(title: String?,
                                 dismissBeforeShow: Boolean = false,
                                 confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 confirmText: String = context.getString(R.string.text_ok)) = Dialogs.showSuccess(this, title, dismissBeforeShow, confirmClickListener, confirmText)

/**
 * Unlike the other Int overloads, this one still takes confirmText as a String.
 */
fun SweetAlertDialog.showSuccess(@StringRes title: Int,
                                 dismissBeforeShow: Boolean = false,
                                 confirmClickListener: ((SweetAlertDialog) -> Unit)? = null,
                                 confirmText: String = context.getString(R.string.text_ok)) = Dialogs.showSuccess(this, title, dismissBeforeShow, confirmClickListener, confirmText)

/**
 * take keeps at most maxLength chars. When something was cut, the last kept char becomes "…", so
 * the result has exactly maxLength chars. Example: "abcdef" with 4 gives "abc…", "abc" with 4 is
 * returned as is, and maxLength 0 on a non-empty string gives "…". A negative maxLength makes take
 * throw.
 */
fun String.ellipsizeEnd(maxLength: Int): String {
    val s = take(maxLength)
    return if (s.length == length)
        this
    else
        s.dropLast(1) + "…"
}

fun String.encodeUri(allowString: String = ""): String {
    // Characters listed in allowString are left unencoded. Example: "a/b c" with "/" gives
    // "a/b%20c".
    return if (allowString.isEmpty()) Uri.encode(this) else
        Uri.encode(this, allowString)
}

/**
 * The order matters: the dropdown must be showing for setListSelection and performCompletion to
 * act on the item at position, and it is closed afterwards.
 */
fun AutoCompleteTextView.selectItem(text: String, position: Int, filter: Boolean = false) {
    setText(text, filter)
    showDropDown()
    setListSelection(position)
    performCompletion()
    dismissDropDown()
}

/**
 * Each call adds another watcher, so repeated calls stack several listeners that all write the
 * same helper text.
 */
fun TextInputLayout.showPriceAlphabeticPersian() {
    if (editText == null)
        throw IllegalStateException("This TextInputLayout have no attached EditText.")

    editText!!.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(input: Editable?) {
            // Null or empty input, or a null result from Digits.spell, yields "" and so clears the
            // helper text below.
            val spellDigits =
                if (input == null || input.toString().isEmpty())
                    ""
                else
                    Digits.spell(input.toString()) ?: ""

            // Returning null hides the helper text, so an empty spelling never shows a lone money
            // sign; otherwise the spelled words are followed by a space and text_money_sign.
            helperText = with(spellDigits) {
                if (isEmpty())
                    return@with null
                return@with this@with + " " + context.getString(R.string.text_money_sign)
            }
        }

        // These two callbacks are required by TextWatcher and are left empty.
        override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int
): Int {
    // A one-element attribute array puts the result at index 0, and 0 is the default when the
    // theme does not resolve the attribute. The color is read before recycle, which returns the
    // TypedArray to the system.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrColor))
    val color = typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}

fun Fragment.getColor(id: Int) = ResourcesCompat.getColor(resources, id, requireContext().theme)

fun <T> List<T>.toArrayList(): ArrayList<T> {
    // Always makes a new copy, even when the receiver is already an ArrayList, so later changes do
    // not reach the source list.
    return ArrayList(this)
}

fun Any.toJson(): String {
    // Creates a Gson with the default configuration on every call.
    val gson = Gson()
    return gson.toJson(this)
}

/**
 * reified T supplies its runtime class, but type arguments inside T are erased, so Gson cannot
 * recover element types for generic targets such as lists.
 */
inline fun <reified T> fromJson(json: String): T {
    return Gson().fromJson(json, T::class.java)
}

fun Bundle.putWithGson(key: String, obj: Any) {
    putString(key, obj.toJson())
}

inline fun <reified T> Bundle.getWithGson(key: String): T {
    // The !! throws NullPointerException when the key is missing or holds no string; the value is
    // expected to have been stored with putWithGson.
    return fromJson(getString(key)!!)
}

fun Boolean.toInt(trueValue: Int = 1, falseValue: Int = 0): Int {
    return if (!this)
        falseValue
    else
        trueValue
}

/**
 * The year is left unpadded and the month and day are zero-padded to two digits, so month 7
 * becomes "07" and 12 stays "12".
 */
fun PersianPickerDate.toRegularString(delimiter: String = Constants.DATE_DELIMITER): String {
    return persianYear.toString() + delimiter +
            persianMonth.toString().padStart(2, '0') + delimiter +
            persianDay.toString().padStart(2, '0')
}

fun View.setOnApplyWindowInsetsListenerCompat(
    action: (view: View, windowInsetsCompat: WindowInsetsCompat) -> WindowInsetsCompat
) {
    ViewCompat.setOnApplyWindowInsetsListener(this, action)
}

fun NestedScrollView.realSmoothScrollToX(x: Int, duration: Long) {
    // Animates from the current scrollX to x over duration milliseconds, calling scrollTo on each
    // frame with scrollY unchanged. No handle is returned, so overlapping calls all keep driving
    // scrollTo.
    ValueAnimator.ofInt(scrollX, x)
        .apply {
            this.addUpdateListener { scrollTo(it.animatedValue as Int, scrollY) }
            this.setDuration(duration)
            start()
        }
}

fun NestedScrollView.realSmoothScrollToY(y: Int, duration: Long) {
    // This is the vertical counterpart, animating scrollY while keeping scrollX fixed.
    ValueAnimator.ofInt(scrollY, y)
        .apply {
            this.addUpdateListener { scrollTo(scrollX, it.animatedValue as Int) }
            this.setDuration(duration)
            start()
        }
}

fun View.showPopupMenu(@MenuRes menuRes: Int, onMenuItemClickListener: PopupMenu.OnMenuItemClickListener) {
    // The popup is anchored to this view. The listener's Boolean result tells PopupMenu whether
    // the click was consumed.
    val popupMenu = PopupMenu(context, this)
    popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener(onMenuItemClickListener)
    popupMenu.show()
}

fun View.showPopupMenu(@MenuRes menuRes: Int, onMenuItemClickListener: (MenuItem) -> Boolean) {
    // Adapts the Kotlin lambda to PopupMenu's listener interface and reuses the overload above.
    val popupOnMenuItemClickListener =
        PopupMenu.OnMenuItemClickListener { onMenuItemClickListener(it) }
    showPopupMenu(menuRes, popupOnMenuItemClickListener)
}

fun View.performClickAnimation(delayInMillis: Long = 500) {
    // Only the pressed state is shown, with invalidate forcing a redraw; click listeners are not
    // invoked. The posted runnable restores the unpressed state after delayInMillis.
    isPressed = true
    invalidate()
    postDelayed({
        isPressed = false
        invalidate()
    }, delayInMillis)
}

/**
 * Passes "fa" and "IR" to Utils.setContextLocale.
 */
fun Context.restoreDefaultLocalization() = Utils.setContextLocale(this, "fa", "IR")

fun Boolean.toEnableDisableString(context: Context): String {
    return context.getString(if (this) R.string.text_enabled else R.string.text_disabled)
}

fun String?.isIn(ignoreCase: Boolean, vararg values: String): Boolean {
    // A null receiver or an empty values list gives false; otherwise it returns true at the first
    // value equal under ignoreCase. Example: "ABC" with true and "abc" gives true.
    if (this != null && values.isNotEmpty()) {
        for (value in values) {
            if (value.equals(this, ignoreCase))
                return true
        }
    }
    return false
}

fun String?.isNotIn(ignoreCase: Boolean, vararg values: String): Boolean {
    // This is plain negation of isIn, so a null receiver returns true.
    return !this.isIn(ignoreCase, *values)
}
