/*
 * Drives user 2's cart through the running app against the stub backend, and checks both the
 * screen and the backend tables after each action. The helpers read basket rows straight from the
 * backend and reach the cart row, its counter and the toolbar menu. Every read of a row goes
 * through rows(), which waits for the list to load. So most checks also wait until the cart has
 * loaded. The last test opens the checkout form directly and walks through its field checks before
 * the order is placed.
 */
package ir.eldeza.atma.orders

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.cart.CartFragment
import ir.eldeza.atma.main.cart.FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL
import ir.eldeza.atma.main.cart.FRAGMENT_RESULT__CART__ITEM_CHANGED
import ir.eldeza.atma.main.cart.FinalCartFragment
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.custom_view.CounterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** User 2's cart holds two of product 4 (950,000), from shop 2. */
class CartTest : StubAppTest() {

    /**
     * Returns an empty list when the user has no basket rows. Tests also edit these rows in place
     * to change what the backend holds.
     */
    private fun basketOf(userId: Int) = backend.table("baskets").filter { it.int("user_id") == userId }
    /**
     * singleOrNull gives null both for an empty basket and for more than one row, so a wait on a
     * count keeps polling in either case.
     */
    private fun countInBasket() = basketOf(2).singleOrNull()?.int("count")

    private fun openCart(): CartFragment {
        startAppSignedIn(2)
        return openTab(R.id.menu_bottom_nav_cart)
    }

    /**
     * Written as a StubAppTest extension so it can call rows(), which first waits until the list
     * holds exactly one item and has been laid out.
     */
    private fun StubAppTest.row(cart: CartFragment) = rows(cart.find(R.id.rv_products), 1)[0]
    private fun counter(cart: CartFragment) = row(cart).findViewById<CounterView>(R.id.counter)
    /**
     * Runs the toolbar item's handler directly; idle() lets the work it posts run before the test
     * goes on.
     */
    private fun menu(cart: CartFragment, itemId: Int) {
        cart.find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    /**
     * Waits for the empty text because removing and clearing finish asynchronously; after that the
     * list must be gone and checkout hidden.
     */
    private fun assertEmptyState(cart: CartFragment) {
        waitUntil { cart.find<View>(R.id.tv_empty_list).visibility == View.VISIBLE }
        assertEquals(View.GONE, cart.find<View>(R.id.rv_products).visibility)
        assertFalse(cart.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_cart_checkout).isVisible)
    }

    @Test
    fun changeCountsThenCheckoutOpensTheOrder() {
        val cart = openCart()
        assertTrue(texts(row(cart)).contains("برنج ایرانی ۵ کیلویی"))
        assertEquals(2, counter(cart).getValue())

        click(counter(cart).findViewById(R.id.crd_plus))
        // Waits for both the backend count and the row's hidden progress, so the counter is read
        // only once the change has been answered.
        waitUntil { countInBasket() == 3 && row(cart).findViewById<View>(R.id.progress).visibility == View.GONE }
        assertEquals(3, counter(cart).getValue())
        click(counter(cart).findViewById(R.id.crd_minus))
        waitUntil { countInBasket() == 2 && row(cart).findViewById<View>(R.id.progress).visibility == View.GONE }
        assertEquals(2, counter(cart).getValue())

        menu(cart, R.id.menu_cart_checkout)
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        val details = waitForFragment<OrderDetailsFragment>()
        val order = backend.table("orders").last()
        // The price 1,900,000 is 2 × 950,000, because the plus and then the minus brought the
        // count back to 2. Status is compared as the string "0".
        assertEquals(listOf(2, 2, 1900000, "0"), listOf(order.int("user_id"), order.int("shop_id"), order.int("price"), order["status"]))
        assertTrue(basketOf(2).isEmpty())
        // fa() turns the id into the Persian digits that the header shows.
        waitUntil { texts(details.requireView()).contains("فاکتور شماره ${fa(order.int("id"))}") }
    }

    @Test
    fun aChangedItemReportedBeforeTheCartLoadsIsLeftToTheLoad() {
        startAppSignedIn(2)
        // the stub answers nothing while the test holds it, so the cart's first fetch waits
        val cart = synchronized(backend) {
            openTab<CartFragment>(R.id.menu_bottom_nav_cart).also {
                activity.supportFragmentManager.setFragmentResult(FRAGMENT_RESULT__CART__ITEM_CHANGED,
                    bundleOf(FRAGMENT_RESULT_KEY__CART__CHANGED_PRODUCT_MODEL to "{\"id\":4,\"pivot\":{\"count\":3}}"))
                idle()
            }
        }
        // counter() waits through rows() for the released fetch, so it reads the basket's 2, not
        // the reported 3.
        assertEquals(2, counter(cart).getValue())
    }

    @Test
    fun minusAtTheMinimumAsksThenRemovesTheProduct() {
        // Lowering the count to 1 before the cart opens puts the minus at its minimum.
        basketOf(2).single()["count"] = 1
        val cart = openCart()
        click(counter(cart).findViewById(R.id.crd_minus))
        val ask = waitForAlert(SweetAlertDialog.WARNING_TYPE)
        assertEquals("برنج ایرانی ۵ کیلویی از سبد خرید حذف شود؟", ask.titleText)
        // Until the question is confirmed, neither the counter nor the basket changes.
        assertEquals(1, counter(cart).getValue())
        assertEquals(1, countInBasket())

        confirm(ask)
        waitUntil { basketOf(2).isEmpty() }
        assertEmptyState(cart)
    }

    @Test
    fun aRefusedChangeRevertsTheCounter() {
        val cart = openCart()
        // Product 4 is deactivated after the cart has loaded, so the backend refuses the plus; the
        // counter must fall back to 2 and the basket stay at 2.
        backend.table("products").first { it.int("id") == 4 }["active"] = 0
        click(counter(cart).findViewById(R.id.crd_plus))
        waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(2, counter(cart).getValue())
        assertEquals(2, countInBasket())
    }

    @Test
    fun clearEmptiesTheCart() {
        val cart = openCart()
        // Waits for the loaded row so the clear acts on a cart that is already shown.
        row(cart)
        menu(cart, R.id.menu_cart_clear)
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertTrue(basketOf(2).isEmpty())
        assertEmptyState(cart)
    }

    @Test
    fun checkoutOfACartEmptiedElsewhereIsRefused() {
        val cart = openCart()
        // The basket is emptied only after the row is shown, so the screen still offers checkout
        // while the backend holds nothing.
        row(cart)
        backend.table("baskets").removeAll(basketOf(2))
        val orders = backend.table("orders").size
        menu(cart, R.id.menu_cart_checkout)
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        assertEquals("سبد خرید شما خالی است", waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        assertEquals(orders, backend.table("orders").size)
        // No order is added, and the app stays on MainFragment instead of opening the details.
        assertTrue(currentFragment() is MainFragment)
    }

    /** FinalCartFragment: nothing in the app opens it, so it is shown through its factory. */
    @Test
    fun finalCartChecksItsFieldsThenPlacesTheOrder() {
        startAppSignedIn(2)
        // The form is pushed only after MainFragment shows its first tab.
        waitUntil { tab() != null }
        Navigation.showFragment(activity, FinalCartFragment.newInstance())
        val form = waitForFragment<FinalCartFragment>()
        val province = form.find<AutoCompleteTextView>(R.id.actv_province)
        val city = form.find<AutoCompleteTextView>(R.id.actv_city)
        // Three provinces in the adapter means the province list has loaded.
        waitUntil { province.adapter?.count == 3 }
        // Returns null when the field has no error; the city check further down relies on this.
        fun error(id: Int) = form.find<TextInputLayout>(id).error?.toString()

        // With every field empty, one press sets all four errors at once.
        click(form.find(R.id.btn_pay))
        assertEquals(
            listOf("استان را انتخاب کنید", "شهر را انتخاب کنید", "آدرس را وارد کنید", "کد پستی معتبر نیست"),
            listOf(error(R.id.til_province), error(R.id.til_city), error(R.id.til_address), error(R.id.til_postal_code))
        )

        pick(province, 1)
        // Picking province 1 loads its two cities.
        waitUntil { city.adapter?.count == 2 }
        assertEquals("کاشان", city.adapter.getItem(1).toString())
        pick(city, 1)
        // a new province drops the picked city, and a city typed by hand is not picked
        province.setText("ته")
        // Typed text filters the province suggestions, so the test waits for the first suggestion
        // to match before picking it.
        waitUntil { province.adapter.getItem(0).toString() == "تهران" }
        pick(province, 0)
        waitUntil { city.adapter?.count == 2 && city.adapter.getItem(1).toString() == "شهریار" }
        city.setText("کاشان")
        click(form.find(R.id.btn_pay))
        assertEquals("شهر را انتخاب کنید", error(R.id.til_city))
        city.setText("")
        pick(city, 1)
        form.find<EditText>(R.id.tiet_address).setText("کاشان، خیابان امیرکبیر، پلاک ۸")
        // A five-digit postal code is refused. The picked city clears its error on the same press.
        form.find<EditText>(R.id.tiet_postal_code).setText("87159")
        val orders = backend.table("orders").size
        click(form.find(R.id.btn_pay))
        assertEquals("کد پستی معتبر نیست", error(R.id.til_postal_code))
        assertNull(error(R.id.til_city))
        // settle(300) gives any request time to arrive, then the order count must be unchanged.
        settle(300)
        assertEquals(orders, backend.table("orders").size)

        // The ten-digit code passes, so this press places the order and empties the basket.
        form.find<EditText>(R.id.tiet_postal_code).setText("8715913456")
        click(form.find(R.id.btn_pay))
        waitForFragment<OrderDetailsFragment>()
        assertEquals(orders + 1, backend.table("orders").size)
        assertTrue(basketOf(2).isEmpty())
    }
}
