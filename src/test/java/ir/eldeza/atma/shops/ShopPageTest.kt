/*
 * Exercises a shop's page, the favourite-shops list and a shop's product list, with all data
 * served by the stub backend. openShop opens the home list for a user, taps the row whose first
 * text is the shop name, and waits until the page's product list has items, so each test starts on
 * a loaded page. The favourites test follows the page's heart into the local favoriteShopsDao and
 * back out to the favourites fragment. That fragment must drop the shop when the heart is tapped
 * again.
 */
package ir.eldeza.atma.shops

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.main.profile.ShopProfileFragment
import ir.eldeza.atma.main.shops.favorite_shops.FavoriteShopsFragment
import ir.eldeza.atma.main.shops.shop_products.ShopProductsFragment
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.db.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J14 shop page, J15 favourite shops, J19 a shop's products. */
class ShopPageTest : ShopsTestBase() {

    /** Opens a shop from the home list, as a tap on its row does. */
    private fun openShop(userId: Int, name: String): ShopProfileFragment {
        val rows = openShops(userId).list(R.id.rv_shops)
        // childCount counts only rows that are laid out, so the list is given time to lay out
        // first. Otherwise first finds no match and throws NoSuchElementException.
        settle(200)
        // The row is matched by its first text rather than by position, so the helper does not
        // depend on list order.
        click((0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).first() == name })
        val page = waitForFragment<ShopProfileFragment>()
        waitUntil { page.list().adapter!!.itemCount > 0 }
        return page
    }

    private fun ShopProfileFragment.list(): RecyclerView = requireView().findViewById(R.id.rv_products)

    @Test
    fun shopPageShowsTheShopAndItsProducts() {
        // One product per page forces the paging path: the first load shows a single product, and
        // the second comes only after scrolling.
        backend.settings["per_page"] = 1L
        val page = openShop(1, "فروشگاه آفتاب")
        val view = page.requireView()
        assertLaidOut(view, view.findViewById(R.id.tv_name), view.findViewById(R.id.tv_phone), page.list())
        assertTrue(texts(view).containsAll(listOf("فروشگاه آفتاب", "تهران، خیابان آزادی، پلاک ۱۲", "09126600112", "پوشاک مردانه و زنانه")))
        assertEquals(listOf("پیراهن مردانه"), names(page.list()))
        // scrolling to the end of the page loads the next page; the inactive product is not offered
        view.findViewById<View>(R.id.scroll_view).scrollTo(0, 100000)
        waitUntil { page.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("پیراهن مردانه", "شلوار جین"), names(page.list()))

        click(view.findViewById(R.id.cons_phone))
        // nextStartedActivity pops the recorded intent, so each check reads the intent started by
        // the click just before it.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09126600112", dial.dataString)
        click(view.findViewById(R.id.cons_location))
        // The coordinates appear in the geo URI with four decimals.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("geo:35.7000,51.3380"))

        click(view.findViewById(R.id.cons_offline_shopping))
        // The offline-shopping button opens the payment sheet with this shop's name already in its
        // shop field.
        assertEquals("فروشگاه آفتاب", shownSheet().findViewById<AutoCompleteTextView>(R.id.actv_shop)!!.text.toString())
    }

    @Test
    fun favouriteShopsListTheShopsMarkedOnTheirPage() {
        val page = openShop(1, "خانه نو")
        val heart = page.requireView().findViewById<View>(R.id.img_ok)
        assertEquals(View.VISIBLE, heart.visibility)
        click(heart)
        val dao = Database(activity).favoriteShopsDao
        // The tap stores the favourite in the local database under shop id 3, together with the
        // shop's name.
        assertEquals("خانه نو", dao.getByShopId(3)!!.shopName)

        val favourites = FavoriteShopsFragment.newInstance(1)
        Navigation.showFragment(activity, favourites)
        idle()
        val rows = favourites.requireView().findViewById<RecyclerView>(R.id.rv_shops)
        // The favourites fragment loads its rows asynchronously, so the count is polled.
        waitUntil { rows.adapter?.itemCount == 1 }
        assertEquals(listOf("خانه نو"), names(rows))

        // a tap opens the shop, where the heart takes it off the list
        click(rows.getChildAt(0))
        val again = waitForFragment<ShopProfileFragment>()
        waitUntil { again.list().adapter!!.itemCount > 0 }
        click(again.requireView().findViewById(R.id.img_ok))
        // The second tap removes the entry from the store. The favourites list held in rows must
        // then fall to zero items without being reopened.
        assertNull(dao.getByShopId(3))
        waitUntil { rows.adapter?.itemCount == 0 }
    }

    @Test
    fun shopProductsShowsThatShopsProducts() {
        startAppSignedIn(1)
        // Shop id 2 has three products, and the toolbar title is built from its name.
        val products = ShopProductsFragment.newInstance(2)
        Navigation.showFragment(activity, products)
        idle()
        val rows = products.requireView().findViewById<RecyclerView>(R.id.rv_products)
        waitUntil { rows.adapter!!.itemCount == 3 }
        assertEquals("محصولات سوپرمارکت باران", products.requireView().findViewById<TextView>(R.id.tv_main_toolbar_title).text.toString())
        assertEquals(listOf("برنج ایرانی ۵ کیلویی", "روغن مایع", "چای سیاه"), names(rows))
    }
}
