/*
 * Signs in as user 1 and drives the orders list and order details against the stub backend:
 * paying, topping up the wallet, paying cash, cancelling and, as a shop manager, confirming. Each
 * test acts through the screen, then compares the shown status with the order's status string and
 * the wallet in the backend. The tests expect "3" after a payment or a shop's confirmation, "4"
 * after choosing cash and "2" after a cancel. openOrders waits until the list holds all of user
 * 1's orders. openDetails builds on it, then waits until the details header shows the id and no
 * alert is open.
 */
package ir.eldeza.atma.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.manage_shop.ManageShopFragment
import ir.eldeza.atma.main.manage_shop.orders.ManageShopOrdersFragment
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.orders.OrdersFragment
import ir.eldeza.atma.main.shops.ShopsFragment
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.stub.newOrder
import ir.eldeza.atma.utils.formatAsPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * User 1 (wallet 750,000) has order 3 (2,100,000 from shop 3, awaiting payment) and order 1
 * (closed); order 2 is user 2's cash order to shop 1, which user 1 manages.
 */
class OrdersTest : StubAppTest() {

    /**
     * first throws when no order has this id.
     */
    private fun order(id: Int) = backend.table("orders").first { it.int("id") == id }
    /**
     * Fails the test through !! if the user is missing.
     */
    private fun wallet(userId: Int) = backend.user(userId)!!.int("_wallet")

    private fun openOrders(): List<View> {
        startAppSignedIn(1)
        val orders = openTab<OrdersFragment>(R.id.menu_bottom_nav_invoices)
        // The expected row count is taken from the backend at call time, so orders a test adds
        // with newOrder are counted too.
        return rows(orders.find(R.id.rv_orders), backend.table("orders").count { it.int("user_id") == 1 })
    }

    /** Opens an order's details from its row in the orders tab. */
    private fun openDetails(orderId: Int): OrderDetailsFragment {
        // The row is found by its id text in Persian digits, not by its position.
        click(openOrders().first { texts(it).contains("شناسه: ${fa(orderId)}") })
        val details = waitForFragment<OrderDetailsFragment>()
        // Also waiting for no alert ensures the details load has finished before the test acts.
        waitUntil { shownAlert() == null && texts(details.requireView()).contains("فاکتور شماره ${fa(orderId)}") }
        return details
    }

    private fun status(details: OrderDetailsFragment) = details.find<TextView>(R.id.tv_invoice_status).text.toString()
    /**
     * Only VISIBLE counts as shown; both GONE and INVISIBLE count as hidden.
     */
    private fun shown(details: OrderDetailsFragment, id: Int) = details.find<View>(id).visibility == View.VISIBLE

    @Test
    fun ordersListShowsStatusShopAndPersianDate() {
        val rows = openOrders()
        val row = texts(rows[0])
        // Row 0 is order 3 here. Its texts are the id, the status, the shop name and the formatted
        // price, and the date comes fifth.
        assertEquals(listOf("شناسه: ۳", "وضعیت: در انتظار پرداخت", "خانه نو", 2100000.formatAsPrice()), row.take(4))
        // Only the date before the dash is checked. row[4] is passed as the message so a failure
        // shows the actual text.
        assertTrue(row[4], row[4].startsWith("۱۵ آبان ۱۴۰۳ - "))
        assertEquals("وضعیت: تکمیل شده", texts(rows[1])[1])
    }

    @Test
    fun payFromTheWalletClosesTheOrderAndItsRow() {
        // A 300,000 order from shop 2 with no items; the 750,000 wallet covers it, so pay is
        // offered and charging is not.
        val id = backend.newOrder(1, 2, 300000, emptyList()).int("id")
        val details = openDetails(id)
        assertTrue(shown(details, R.id.btn_pay))
        assertTrue(!shown(details, R.id.btn_charge_wallet))

        click(details.find(R.id.btn_pay))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        confirm(waitForAlert(SweetAlertDialog.SUCCESS_TYPE))
        waitUntil { status(details) == "وضعیت: تکمیل شده" }
        // 750,000 − 300,000 = 450,000.
        assertEquals(450000, wallet(1))
        assertEquals("3", order(id)["status"])

        activity.onBackPressed()
        // single() fails if MainFragment holds anything besides the orders tab.
        val orders = (waitForFragment<MainFragment>().childFragmentManager.fragments.single() as OrdersFragment)
        // The list now holds three orders, and the new one is in row 0.
        waitUntil { texts(rows(orders.find(R.id.rv_orders), 3)[0]).contains("وضعیت: تکمیل شده") }
    }

    @Test
    fun aShortWalletOffersTheShortfallChargeOrCash() {
        val details = openDetails(3)
        // The shortfall is 2,100,000 − 750,000 = 1,350,000.
        assertEquals(1350000.formatAsPrice(), details.find<TextView>(R.id.tv_wallet_charge_amount_value).text.toString())
        assertTrue(!shown(details, R.id.btn_pay))

        click(details.find(R.id.btn_charge_wallet))
        val sheet = shownSheet()
        // The charge sheet is prefilled with the shortfall as plain digits, without price
        // formatting.
        assertEquals("1350000", sheet.find<EditText>(R.id.tiet_amount).text.toString())
        sheet.dismiss()
        // The sheet is dismissed and idled away so it doesn't cover the next click.
        idle()

        click(details.find(R.id.btn_paid_with_cash))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        confirm(waitForAlert(SweetAlertDialog.SUCCESS_TYPE))
        waitUntil { status(details) == "وضعیت: در انتظار تایید فروشگاه" }
        assertTrue(shown(details, R.id.tv_cash_pay_hint))
        assertEquals(1350000.formatAsPrice(), details.find<TextView>(R.id.tv_cash_price_value).text.toString())
        // The cash part equals the shortfall, and the whole 750,000 wallet goes toward the order,
        // leaving 0.
        assertEquals(listOf("4", 1350000), listOf(order(3)["status"], order(3).int("cash_price")))
        assertEquals(0, wallet(1))
        // the list's row waits for the shop too
        activity.onBackPressed()
        val orders = waitForFragment<MainFragment>().childFragmentManager.fragments.single() as OrdersFragment
        waitUntil { texts(rows(orders.find(R.id.rv_orders), 2)[0]).contains("وضعیت: در انتظار تایید فروشگاه") }
    }

    @Test
    fun aChargeAtTheGatewayReplacesTheShortfallWithPay() {
        val details = openDetails(3)
        // The wallet is raised to the full price before the return link arrives, so the refreshed
        // order becomes payable.
        backend.user(1)!!["_wallet"] = 2100000
        // Delivered the way a return from the payment gateway would reach the app.
        deliverIntent(Intent(Intent.ACTION_VIEW, Uri.parse("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/1/1")))
        await { shown(details, R.id.btn_pay) }
        listOf(R.id.tv_wallet_need_charge_hint, R.id.tv_wallet_charge_amount_title, R.id.tv_wallet_charge_amount_value, R.id.btn_charge_wallet, R.id.btn_paid_with_cash)
            .forEach { assertFalse(shown(details, it)) }
    }

    @Test
    fun cancellingAnOrderTheListHasNotLoadedLeavesTheList() {
        // Row texts are captured first so the list can be compared after the cancel.
        val before = openOrders().map { texts(it) }
        openDrawerItem(R.id.menu_drawer_offline_shopping_payment)
        val sheet = shownSheet()
        val shop = sheet.find<AutoCompleteTextView>(R.id.actv_shop)
        // The shop drop-down lists four shops; the first one is picked.
        waitUntil { shop.adapter?.count == 4 }
        pick(shop, 0)
        sheet.find<EditText>(R.id.tiet_payment_value).setText("90000")
        click(sheet.find(R.id.btn_pay))
        val details = waitForFragment<OrderDetailsFragment>()
        waitUntil { shown(details, R.id.btn_cancel_invoice) }
        // The order just placed is the last row of the orders table.
        val id = backend.table("orders").last().int("id")

        click(details.find(R.id.btn_cancel_invoice))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("وضعیت: لغو شده", status(details))
        assertEquals("2", order(id)["status"])
        assertTrue(!shown(details, R.id.btn_cancel_invoice))

        activity.onBackPressed()
        val orders = waitForFragment<MainFragment>().childFragmentManager.fragments.single() as OrdersFragment
        // After settling, the list must still show the same two rows.
        settle(300)
        assertEquals(before, rows(orders.find(R.id.rv_orders), 2).map { texts(it) })
    }

    @Test
    fun payIsRefusedWhenTheWalletIsShort() {
        val id = backend.newOrder(1, 2, 300000, emptyList()).int("id")
        val details = openDetails(id)
        // The wallet is lowered after the details have loaded, so the screen still offers pay.
        backend.user(1)!!["_wallet"] = 100000
        click(details.find(R.id.btn_pay))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        assertEquals("موجودی کیف پول شما کافی نیست", waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        // The refused payment leaves the status at "0" and the wallet untouched.
        assertEquals(listOf("0", 100000), listOf(order(id)["status"], wallet(1)))
    }

    @Test
    fun cancelIsRefusedOnceTheOrderIsNoLongerCreated() {
        val details = openDetails(3)
        // The status moves to "3" in the backend only, so the screen still offers cancel.
        order(3)["status"] = "3"
        click(details.find(R.id.btn_cancel_invoice))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertEquals("3", order(3)["status"])
    }

    @Test
    fun aShopConfirmsACashOrder() {
        startAppSignedIn(1)
        // Waits until the shops tab is the shown tab before reading its list.
        val shops = waitForFragment<MainFragment>().let { waitUntil { tab() is ShopsFragment }; tab() as ShopsFragment }
        click(rows(shops.find(R.id.rv_my_shops), 2).first { texts(it).contains("فروشگاه آفتاب") })
        val manage = waitForFragment<ManageShopFragment>()
        fun current() = manage.childFragmentManager.findFragmentById(R.id.child_fragment_container_view)
        // The test waits until the managed shop's page shows its name before switching to the
        // orders tab.
        await { current()?.view?.findViewById<TextView>(R.id.tv_shop_name)?.text?.toString() == "فروشگاه آفتاب" }
        click(manage.find<BottomNavigationView>(R.id.bottom_nav).findViewById(R.id.menu_bottom_nav_manage_shop_orders))
        await { current() is ManageShopOrdersFragment && current()!!.view != null }
        // The shop's only order is order 2, user 2's cash order.
        click(rows(current()!!.find(R.id.rv_orders), 1)[0])

        val details = waitForFragment<OrderDetailsFragment>()
        waitUntil { shown(details, R.id.btn_confirm_order) }
        assertTrue(!shown(details, R.id.btn_pay) && !shown(details, R.id.btn_cancel_invoice))
        // The customer's phone is shown masked.
        assertEquals("0912***0002", details.find<TextView>(R.id.tv_customer_phone).text.toString())
        click(details.find(R.id.btn_confirm_order))
        confirm(waitForAlert(SweetAlertDialog.WARNING_TYPE))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        // Confirming moves order 2 to "3" and hides the confirm button.
        assertEquals("3", order(2)["status"])
        assertEquals("وضعیت: تکمیل شده", status(details))
        assertTrue(!shown(details, R.id.btn_confirm_order))
    }
}
