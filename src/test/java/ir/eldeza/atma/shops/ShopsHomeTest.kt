/*
 * Checks the shops tab of the main screen: paged loading, the alert text, top shops and the user's
 * own shops, search, and the filter sheet with its remembered province and city. Small extension
 * helpers drive the fragment as a user would. menu fires a toolbar item, search types a term and
 * waits, and filter opens the sheet, picks a drop-down value and applies it. Province and city
 * filters are kept in PreferencesManager.Filters, so one test writes them before opening the tab
 * and others check them after applying or removing filters.
 */
package ir.eldeza.atma.shops

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import ir.eldeza.atma.R
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.main.shops.TopShopsAdapter
import ir.eldeza.atma.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J11 shops home, J12 search, J13 filter, and the rules they rest on. */
class ShopsHomeTest : ShopsTestBase() {

    /**
     * These are the four stub shops in the order the unfiltered home list shows them; take(3)
     * gives a first page of three.
     */
    private val allShops = listOf("فروشگاه آفتاب", "سوپرمارکت باران", "خانه نو", "پوشاک کویر")

    private fun ShopsFragment.menu(id: Int) {
        // performIdentifierAction runs the same handler as tapping the menu item, and idle then
        // lets the resulting UI work finish.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun ShopsFragment.search(term: String) {
        requireView().findViewById<EditText>(R.id.edt_search).setText(term)
        // The search is not applied the instant the text changes, so 700 ms pass before the list
        // is read.
        settle(700)
    }

    /** Opens the filter sheet, picks the name in one of its drop-downs, and filters. */
    private fun ShopsFragment.filter(field: Int, name: String) {
        menu(R.id.menu_filter_shops)
        val sheet = shownSheet()
        pick(sheet.findViewById<AutoCompleteTextView>(field)!!, name)
        click(sheet.findViewById(R.id.btn_filter)!!)
        settle()
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun ShopsFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeShowsPagedShopsAlertTopShopsAndMyShops() {
        // Three per page leaves the fourth shop for a second page.
        backend.settings["per_page"] = 3L
        val shops = openShops(1)
        assertEquals(allShops.take(3), names(shops.list(R.id.rv_shops)))
        // The alert text set in the backend settings must appear somewhere in the fragment's
        // views.
        assertTrue(texts(shops.requireView()).contains(backend.settings["alert"]))
        assertEquals(2, shops.list(R.id.rv_tops).adapter!!.itemCount)
        assertTrue(shops.shown(R.id.rv_tops_indicator))
        // user 1 manages shop 1 and works in shop 3
        assertEquals(2, shops.list(R.id.rv_my_shops).adapter!!.itemCount)
        assertTrue(shops.shown(R.id.rv_my_shops_indicator))

        // the next page comes when the list is scrolled to its end
        val scroll = shops.requireView().findViewById<NestedScrollView>(R.id.nscv_parent)
        scroll.scrollTo(0, 100000)
        // The fourth shop arrives only after the scroll, and asynchronously, so the count is
        // polled.
        waitUntil { shops.list(R.id.rv_shops).adapter!!.itemCount == 4 }
        assertEquals(allShops, names(shops.list(R.id.rv_shops)))
    }

    @Test
    fun topShopsReplacedBeforeTheirSlidingStartsNeverSlide() {
        val shops = openShops(1)
        // The first adapter is kept so its slider timer can be checked after it is replaced.
        val first = shops.list(R.id.rv_tops).adapter as TopShopsAdapter
        shops.filter(R.id.actv_guild, "پوشاک")
        assertNotSame(first, shops.list(R.id.rv_tops).adapter)
        // Three seconds of main-looper time pass. The replaced adapter's sliderTimer must still be
        // null, which shows it never started sliding after being swapped out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(first.sliderTimer)
    }

    @Test
    fun searchNarrowsTheListAndBackRestoresIt() {
        // User 4 has no shops of their own, so the my-shops title stays hidden.
        val shops = openShops(4)
        assertTrue(!shops.shown(R.id.tv_my_shops))
        shops.menu(R.id.menu_search)
        shops.search("باران")
        assertEquals(listOf("سوپرمارکت باران"), names(shops.list(R.id.rv_shops)))
        // While searching, the alert and the top shops are hidden.
        assertTrue(!shops.shown(R.id.tv_alert) && !shops.shown(R.id.rv_tops))

        // Back leaves search mode and must bring back the full list and both sections.
        activity.onBackPressed()
        settle(700)
        assertEquals(allShops, names(shops.list(R.id.rv_shops)))
        assertTrue(shops.shown(R.id.tv_alert) && shops.shown(R.id.rv_tops))
    }

    @Test
    fun aSearchThatMatchesNothingEmptiesTheList() {
        val shops = openShops(1)
        shops.menu(R.id.menu_search)
        shops.search("ناموجود")
        // A term that matches no shop must empty the list rather than leave the previous rows.
        assertEquals(emptyList<String>(), names(shops.list(R.id.rv_shops)))
    }

    @Test
    fun filterByIndustryThenProvinceAndCity() {
        val shops = openShops(1)
        shops.filter(R.id.actv_guild, "پوشاک")
        // The industry filter keeps two of the four shops.
        assertEquals(listOf("فروشگاه آفتاب", "پوشاک کویر"), names(shops.list(R.id.rv_shops)))

        // a province alone lists the shops of its cities
        shops.filter(R.id.actv_province, "یزد")
        assertEquals(listOf("پوشاک کویر"), names(shops.list(R.id.rv_shops)))

        shops.filter(R.id.actv_city, "یزد")
        assertEquals(listOf("پوشاک کویر"), names(shops.list(R.id.rv_shops)))
        // Applying the filter saves the chosen province and city as ids, 9 and 5 being the stub's
        // ids for them.
        assertEquals(9, PreferencesManager.Filters.getProvinceId())
        assertEquals(5, PreferencesManager.Filters.getCityId())
    }

    @Test
    fun provinceAndCityAreRememberedAcrossOpenings() {
        // The preferences are written before the app starts, so the first load of the shops list
        // already applies them.
        PreferencesManager.init(RuntimeEnvironment.getApplication())
        PreferencesManager.Filters.setProvinceId(7)
        PreferencesManager.Filters.setCityId(2)
        val shops = openShops(1)
        // Province 7 with city 2 leaves a single shop on the first load.
        assertEquals(listOf("سوپرمارکت باران"), names(shops.list(R.id.rv_shops)))

        shops.menu(R.id.menu_filter_shops)
        val sheet = shownSheet()
        val city = sheet.findViewById<AutoCompleteTextView>(R.id.actv_city)!!
        // The sheet fills the city field after it opens, so the text is polled.
        waitUntil { city.text.toString() == "شهریار" }
        assertEquals("تهران", sheet.findViewById<AutoCompleteTextView>(R.id.actv_province)!!.text.toString())

        // removing the filters forgets them too
        click(sheet.findViewById(R.id.btn_remove_filters)!!)
        settle()
        assertEquals(allShops, names(shops.list(R.id.rv_shops)))
        // Both saved ids become null, so the next opening starts unfiltered.
        assertEquals(null, PreferencesManager.Filters.getProvinceId())
        assertEquals(null, PreferencesManager.Filters.getCityId())
    }
}
