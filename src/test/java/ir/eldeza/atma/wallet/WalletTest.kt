/*
 * Checks the wallet tab against the stub backend: the balance and its colour, signed transactions,
 * the charge sheet and its minimum, the payment page, and the return link that reloads the
 * balance. openLink plays the browser handing a link to IntentUrlReceivingActivity and returns
 * whatever that activity forwards. payAtTheGateway edits the backend as a paid gateway would: it
 * marks the payment paid, adds its price to the user's _wallet and records a transaction. Tests
 * then deliver the forwarded intent to the running activity and check balance, alerts, and that
 * unpaid, foreign or signed-out links charge nothing.
 */
package ir.eldeza.atma.wallet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.IntentUrlReceivingActivity
import ir.eldeza.atma.MainActivity
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.wallet.WalletFragment
import ir.eldeza.atma.orders.find
import ir.eldeza.atma.orders.openTab
import ir.eldeza.atma.orders.rows
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.utils.formatAsPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** User 1's wallet holds 750,000, after a charge of 1,160,000 and a payment of 410,000. */
class WalletTest : StubAppTest() {

    private fun openWallet(userId: Int = 1): WalletFragment {
        startAppSignedIn(userId)
        return openTab(R.id.menu_bottom_nav_wallet)
    }

    private fun balance(wallet: WalletFragment) = wallet.find<TextView>(R.id.tv_cash)
    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    /** Opens a link as the browser does: through IntentUrlReceivingActivity, which hands it on. */
    private fun openLink(link: String): Intent? {
        val receiving = Robolectric.buildActivity(IntentUrlReceivingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // The receiving activity finishes once it has handled the link. The intent it started, or
        // null if it started none, is what the app would go on to open.
        assertTrue(receiving.get().isFinishing)
        return shadowOf(receiving.get()).nextStartedActivity
    }

    /** The payment gateway, paid: only a test credits a wallet, as a paid gateway would. */
    private fun payAtTheGateway(paymentId: Int) {
        val payment = backend.table("payments").first { it.int("id") == paymentId }
        payment["paid"] = true
        val user = backend.user(payment.int("user_id"))!!
        // The wallet sum is the user's _wallet field, so a paid charge adds the payment's price to
        // it.
        user["_wallet"] = user.int("_wallet") + payment.int("price")
        backend.table("transactions").add(
            linkedMapOf("id" to 9, "user_id" to user["id"], "price" to payment["price"], "description" to "شارژ کیف پول", "created_at" to backend.now())
        )
    }

    @Test
    fun walletShowsTheBalanceAndSignedTransactions() {
        val wallet = openWallet()
        // The balance arrives asynchronously, and the expected text is built with formatAsPrice.
        await { balance(wallet).text.toString() == 750000.formatAsPrice() }
        // A positive balance is shown in green; the empty-wallet test expects gray at zero.
        assertEquals(color(R.color.green), balance(wallet).currentTextColor)
        val rows = rows(wallet.find(R.id.rv_transactions), 2).map { texts(it) }
        // The payment row comes first with a minus sign, then the charge. Each row's third text is
        // its date and time, checked here only by how it starts.
        assertEquals(listOf((-410000).formatAsPrice(), "پرداخت سفارش #1"), rows[0].take(2))
        assertTrue(rows[0][2], rows[0][2].startsWith("۱۱ آبان ۱۴۰۳"))
        assertEquals(listOf(1160000.formatAsPrice(), "شارژ کیف پول"), rows[1].take(2))
    }

    @Test
    fun anEmptyWalletIsGrayWithTheEmptyListText() {
        val wallet = openWallet(3)
        await { balance(wallet).text.toString() == 0.formatAsPrice() }
        assertEquals(color(R.color.gray), balance(wallet).currentTextColor)
        assertEquals(View.VISIBLE, wallet.find<View>(R.id.tv_empty_list).visibility)
        assertEquals(View.GONE, wallet.find<View>(R.id.rv_transactions).visibility)
    }

    @Test
    fun chargeOpensThePaymentPageWhichTakesNoPayment() {
        val wallet = openWallet()
        click(wallet.find(R.id.btn_deposit_money))
        val sheet = shownSheet()
        sheet.find<EditText>(R.id.tiet_amount).setText("250000")
        // The helper text spells out the typed amount in words as soon as it is entered.
        assertEquals("دویست و پنجاه هزار تومان", sheet.find<TextInputLayout>(R.id.til_amount).helperText.toString())
        click(sheet.find(R.id.btn_deposit))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertFalse(sheet.isShowing)

        val payment = backend.table("payments").single()
        // back_url keeps its {id} and {status} placeholders, which the gateway fills in its
        // answer.
        assertEquals(listOf(1, 250000, "atmamanagroup://ir.eldeza.atma/pay/chargeWallet/{id}/{status}"),
            listOf(payment.int("user_id"), payment.int("price"), payment["back_url"]))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // the gateway stand-in answers unpaid and hands back the app's link with status 0
        val answer = URL(page.dataString).readText()
        // The link handed back must carry this payment's own id, with status 0.
        assertTrue(answer, answer.contains("پرداخت انجام نشد") && answer.contains("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/${payment["id"]}/0"))

        // A return with status 0 raises an error alert and leaves both the backend balance and the
        // screen at 750,000.
        deliverIntent(openLink("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/${payment["id"]}/0")!!)
        settle()
        assertEquals("شارژ کیف پول ناموفق بود", waitForAlert(SweetAlertDialog.ERROR_TYPE).titleText)
        assertEquals(750000, backend.user(1)!!.int("_wallet"))
        assertEquals(750000.formatAsPrice(), balance(wallet).text.toString())
    }

    @Test
    fun chargeUnderTheMinimumIsRefused() {
        val wallet = openWallet()
        click(wallet.find(R.id.btn_deposit_money))
        val sheet = shownSheet()
        // an amount past the integer range too
        for (amount in listOf("99", "99999999999")) {
            sheet.find<EditText>(R.id.tiet_amount).setText(amount)
            click(sheet.find(R.id.btn_deposit))
            assertEquals("حداقل مبلغ شارژ ۱۰۰ تومان است", sheet.find<TextInputLayout>(R.id.til_amount).error.toString())
        }
        // After a pause the sheet is still open, and no payment row was created.
        settle(300)
        assertTrue(sheet.isShowing)
        assertTrue(backend.table("payments").isEmpty())
    }

    @Test
    fun thePaymentReturnLinkReloadsTheWallet() {
        val wallet = openWallet()
        await { balance(wallet).text.toString() == 750000.formatAsPrice() }
        // A pending payment of 250,000 is added and then marked paid, so 750,000 + 250,000 gives
        // the 1,000,000 awaited below.
        backend.table("payments").add(linkedMapOf("id" to 1, "user_id" to 1, "price" to 250000, "paid" to false))
        payAtTheGateway(1)

        val forwarded = openLink("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/1/1")!!
        // The receiving activity forwards a valid return link to MainActivity.
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        deliverIntent(forwarded)
        await { balance(wallet).text.toString() == 1000000.formatAsPrice() }
        assertEquals("شارژ کیف پول با موفقیت انجام شد", waitForAlert(SweetAlertDialog.SUCCESS_TYPE).titleText)
        // A third transaction row, the one payAtTheGateway added, is now expected.
        rows(wallet.find(R.id.rv_transactions), 3)
    }

    @Test
    fun linksOfAnotherHostOrTypeAreIgnored() {
        val wallet = openWallet()
        await { balance(wallet).text.toString() == 750000.formatAsPrice() }
        // The backend balance is raised behind the screen. Had either link been handled as a
        // charge return, the screen would reload and show 1,000,000, so it must still read
        // 750,000.
        backend.user(1)!!["_wallet"] = 1000000

        // A link of another host is delivered straight to the activity. A buyPlan return goes
        // through the receiving activity and ends in the toast asserted below.
        deliverIntent(Intent(Intent.ACTION_VIEW, Uri.parse("atmamanagroup://other.host/pay/chargeWallet/1/1")))
        deliverIntent(openLink("atmamanagroup://ir.eldeza.atma/pay/buyPlan/1/1")!!)
        assertEquals("دریافت اطلاعات ممکن نشد", ShadowToast.getTextOfLatestToast())
        settle()
        assertEquals(750000.formatAsPrice(), balance(wallet).text.toString())
    }

    @Test
    fun aLinkForASignedOutUserOpensNothing() {
        // The app is started without signing in, and the receiving activity then starts nothing
        // for the link.
        startApp()
        assertNull(openLink("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/1/1"))
    }
}
