/*
 * Covers paying a shop an amount from the offline payment sheet, with the shop chosen in its
 * drop-down, prefilled from a shop page, or read from a scanned QR code. pay and scan are the
 * shared steps. pay fills the amount, submits, waits for the new order's details, and checks that
 * one order row was added for user 1 with that price and status "0". scan clicks the scan button
 * and answers the started QRScannerActivity with a result, as the camera would. Error cases assert
 * the field errors and that the orders table did not grow.
 */
package ir.eldeza.atma.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import io.github.g00fy2.quickie.QRScannerActivity
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.profile.ShopProfileFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.orders.fa
import ir.eldeza.atma.orders.find
import ir.eldeza.atma.orders.openDrawerItem
import ir.eldeza.atma.orders.pick
import ir.eldeza.atma.orders.rows
import ir.eldeza.atma.orders.tab
import ir.eldeza.atma.stub.int
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Paying a shop by the amount of a purchase: picked from the list, from its page or by its QR code. */
class OfflinePaymentTest : StubAppTest() {

    /**
     * The newest order is the last row of the table, which pay and the tests read after a payment.
     */
    private fun lastOrder() = backend.table("orders").last()

    /** Enters the amount, pays, and waits for the new order's details. */
    private fun pay(amount: Int): OrderDetailsFragment {
        // The count is taken before paying, so growth by exactly one can be checked.
        val orders = backend.table("orders").size
        shownSheet().find<EditText>(R.id.tiet_payment_value).setText(amount.toString())
        click(shownSheet().find(R.id.btn_pay))
        val details = waitForFragment<OrderDetailsFragment>()
        // The details are ready once they show the invoice title built from the new order's id.
        await { texts(details.requireView()).contains("فاکتور شماره ${fa(lastOrder().int("id"))}") }
        assertEquals(orders + 1, backend.table("orders").size)
        // Status is stored as the string "0", while user and price are compared as ints.
        assertEquals(listOf(1, amount, "0"), listOf(lastOrder().int("user_id"), lastOrder().int("price"), lastOrder()["status"]))
        return details
    }

    /** Plays the camera: answers the scanner's launch with the text it read. */
    private fun scan(text: String) {
        click(shownSheet().find(R.id.btn_start_scan))
        // peek leaves the launch recorded, and its intent is then used to deliver the result back.
        val launch = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(QRScannerActivity::class.java.name, launch.intent.component!!.className)
        // receiveResult delivers RESULT_OK and the read text to the activity's result handling, as
        // the scanner would.
        shadowOf(activity).receiveResult(launch.intent, Activity.RESULT_OK, Intent().putExtra(QRScannerActivity.EXTRA_RESULT_VALUE, text))
        idle()
    }

    private fun guide() = shownSheet().find<TextView>(R.id.tv_guide).text.toString()
    private fun shopCard() = shownSheet().find<View>(R.id.crd_shop_details)

    private fun openScanner() {
        openDrawerItem(R.id.menu_drawer_scan_qr_code)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opens the offline payment sheet from the drawer, once its shops field lists the four shops. */
    private fun openOfflinePayment(): AutoCompleteTextView {
        startAppSignedIn(1)
        openDrawerItem(R.id.menu_drawer_offline_shopping_payment)
        val shop = shownSheet().find<AutoCompleteTextView>(R.id.actv_shop)
        // The wait covers all four stub shops, so an index-based pick lands on a loaded list.
        await { shop.adapter?.count == 4 }
        return shop
    }

    @Test
    fun offlinePaymentPicksAFilteredShopAndOpensTheOrder() {
        val shop = openOfflinePayment()
        shop.setText("کویر")
        // Typing narrows the drop-down to one entry, and taking it at index 0 fills the field with
        // the shop's full name.
        await { shop.adapter.count == 1 }
        pick(shop, 0)
        assertEquals("پوشاک کویر", shop.text.toString())

        val details = pay(120000)
        // The order goes to shop id 4, the shop that was picked.
        assertEquals(4, lastOrder().int("shop_id"))
        assertTrue(texts(details.requireView()).contains("پوشاک کویر"))
    }

    @Test
    fun aShopNameEditedAfterThePickOrAnAmountPastTheIntegerRangeIsNotPaid() {
        val shop = openOfflinePayment()
        pick(shop, 3)
        val orders = backend.table("orders").size
        fun payAndError(amount: String, field: Int): CharSequence? {
            shownSheet().find<EditText>(R.id.tiet_payment_value).setText(amount)
            click(shownSheet().find(R.id.btn_pay))
            return shownSheet().find<TextInputLayout>(field).error
        }
        // 3000000000 is above Int.MAX_VALUE and is refused with the same message used for an
        // amount of zero or less.
        assertEquals(activity.getString(R.string.alert_scan_qr_code__error__payment_value__less_than_or_equal_zero),
            payAndError("3000000000", R.id.til_payment_value))
        // Editing the text after the pick leaves no shop selected, so the shop field shows an
        // error even though the text still matches shop names.
        shop.setText("پوشاک")
        assertEquals(activity.getString(R.string.alert_scan_qr_code__error__shop_not_selected), payAndError("120000", R.id.til_shop))
        // The short pause gives any stray request time to reach the backend before the order count
        // is compared.
        settle(300)
        assertEquals(orders, backend.table("orders").size)
    }

    @Test
    fun offlinePaymentFromAShopPagePaysThatShop() {
        startAppSignedIn(1)
        await { tab() is ShopsFragment }
        val list = tab()!!.find<RecyclerView>(R.id.rv_shops)
        click(rows(list, 4).first { texts(it).contains("سوپرمارکت باران") })
        val page = waitForFragment<ShopProfileFragment>()
        await { page.find<View>(R.id.cons_offline_shopping).isShown }
        click(page.find(R.id.cons_offline_shopping))
        // Opened from a shop page, the shop field is disabled, so the payment can only go to that
        // shop.
        assertFalse(shownSheet().find<View>(R.id.til_shop).isEnabled)

        pay(80000)
        assertEquals(2, lastOrder().int("shop_id"))
    }

    @Test
    fun scanAShopsCodeThenPayIt() {
        startAppSignedIn(1)
        openScanner()
        // The app link ends with the shop id; 2 is the shop asserted below.
        scan("atmamanagroup://ir.eldeza.atma/shop/2")
        await { shopCard().isShown }
        assertEquals("فروشگاه: سوپرمارکت باران", shownSheet().find<TextView>(R.id.tv_shop_name).text.toString())
        // Once a shop has been read, the scan button is hidden.
        assertFalse(shownSheet().find<View>(R.id.btn_start_scan).isShown)
        // An over-range amount is refused here too, before a valid amount pays the scanned shop.
        shownSheet().find<EditText>(R.id.tiet_payment_value).setText("3000000000")
        click(shownSheet().find(R.id.btn_pay))
        assertEquals(activity.getString(R.string.alert_scan_qr_code__error__payment_value__less_than_or_equal_zero),
            shownSheet().find<TextInputLayout>(R.id.til_payment_value).error)

        pay(65000)
        assertEquals(2, lastOrder().int("shop_id"))
    }

    @Test
    fun onlyAShopsLinkOrIdIsAccepted() {
        startAppSignedIn(1)
        openScanner()
        val unknown = "این کد معتبر نیست"
        // Plain text, a long digit string and a link of another host each leave the unknown-code
        // guide.
        scan("hello")
        assertEquals(unknown, guide())
        // a product's barcode is digits too, past any shop id
        scan("6260000012345")
        assertEquals(unknown, guide())
        scan("https://other.example/shop/1")
        assertEquals(unknown, guide())
        // A short number is taken as a shop id and fetched. No stub shop has id 99, so the guide
        // reports the failed fetch and the shop card stays hidden.
        scan("99")
        await { guide() == "دریافت اطلاعات فروشگاه ممکن نشد" }
        assertFalse(shopCard().isShown)

        // A web link to a shop page on the accepted host is read like the app link.
        scan("https://www.atmateam.com/shop/3")
        await { shopCard().isShown }
        assertEquals("فروشگاه: خانه نو", shownSheet().find<TextView>(R.id.tv_shop_name).text.toString())

        // After the sheet is dismissed, the scanner is opened again from the drawer, and a bare id
        // such as 4 is accepted too.
        shownSheet().dismiss()
        openDrawerItem(R.id.menu_drawer_scan_qr_code)
        scan("4")
        await { shopCard().isShown }
        assertEquals("فروشگاه: پوشاک کویر", shownSheet().find<TextView>(R.id.tv_shop_name).text.toString())
    }
}
