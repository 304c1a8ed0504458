package ir.eldeza.atma.shops

import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow

/** Helpers for the shops screens: the shops tab lives inside MainFragment. */
abstract class ShopsTestBase : StubAppTest() {

    /** Signs user in, and waits for the shops tab to show the first page of shops. */
    fun openShops(userId: Int): ShopsFragment {
        startAppSignedIn(userId)
        val main = waitForFragment<MainFragment>()
        waitUntil { main.childFragmentManager.fragments.any { it is ShopsFragment } }
        val shops = main.childFragmentManager.fragments.filterIsInstance<ShopsFragment>().single()
        waitUntil { shops.list(ir.eldeza.atma.R.id.rv_shops).adapter!!.itemCount > 0 }
        return shops
    }

    fun ShopsFragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /** The names shown by the rows of a list. */
    fun names(list: RecyclerView): List<String> {
        settle(200)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
    }

    /** The bottom sheet on top, as the user sees it. */
    /** Picks an item of a drop-down by its shown text: opens the drop-down and taps the row. */
    fun pick(field: AutoCompleteTextView, text: String) {
        val shown = { adapter: ListAdapter, i: Int -> texts(adapter.getView(i, null, FrameLayout(activity))).first() }
        waitUntil { field.adapter.let { a -> a != null && (0 until a.count).any { shown(a, it) == text } } }
        field.showDropDown()
        idle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val index = (0 until list.adapter.count).first { shown(list.adapter, it) == text }
        list.performItemClick(list.getChildAt(index) ?: list, index, list.adapter.getItemId(index))
        idle()
    }
}
