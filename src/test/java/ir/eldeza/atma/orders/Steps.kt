package ir.eldeza.atma.orders

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.Duration

/** Steps a user takes in the running app, shared by the orders and wallet tests. */

fun StubAppTest.tab(): Fragment? =
    waitForFragment<MainFragment>().childFragmentManager.findFragmentById(R.id.child_fragment_container_view)

/** Taps a tab of the bottom navigation, once MainFragment has shown its first tab. */
inline fun <reified T : Fragment> StubAppTest.openTab(itemId: Int): T {
    await { tab() != null }
    waitForFragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = itemId
    await { tab() is T && tab()!!.view != null }
    return tab() as T
}

/** Taps an item of the drawer. */
fun StubAppTest.openDrawerItem(itemId: Int) {
    await { tab() != null }
    waitForFragment<MainFragment>().requireView().findViewById<NavigationView>(R.id.navigation_view)
        .menu.performIdentifierAction(itemId, 0)
    idle()
}


fun StubAppTest.confirm(alert: SweetAlertDialog) = click(alert.getButton(SweetAlertDialog.BUTTON_CONFIRM))

/** The shown rows of a list of count items, once it has laid them out. */
fun StubAppTest.rows(list: RecyclerView, count: Int): List<View> {
    await { list.adapter?.itemCount == count && list.childCount > 0 && !list.isLayoutRequested }
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Opens a drop-down list and taps its item at position, as the user picks it. */
fun StubAppTest.pick(field: AutoCompleteTextView, position: Int) {
    field.showDropDown()
    idle()
    val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
    list.performItemClick(list.getChildAt(position) ?: list, position, list.adapter.getItemId(position))
    idle()
}

/** A number in the Persian digits that the app's texts show. */
fun fa(number: Int) = number.toString().map { '۰' + (it - '0') }.joinToString("")

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

fun <T : View> BottomSheetDialog.find(id: Int): T = findViewById<T>(id)!!
