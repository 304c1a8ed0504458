/*
 * Covers the referral side of the app: the sub-users tab with plan upgrade and wallet charge,
 * adding a referred user, the referral graph `WebView` and its purchases screen, scores, the
 * support sheet, and direct calls to two Retrofit services. UI tests sign in, reach a screen
 * through the bottom navigation or `Navigation.showFragment`, and wait until loading alerts are
 * gone. They then compare visible texts with the seeded `backend` tables and plan settings. The
 * service tests skip the UI: `answer` hands an `Answer` listener to a service method and waits
 * until it holds either a body or an error. Calls that follow each other see the backend state
 * left by the call before.
 */
package ir.eldeza.atma.referral

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.refer_users.ReferUsersFragment
import ir.eldeza.atma.main.refer_users.SubUserStatusFragment
import ir.eldeza.atma.main.refer_users.UserPurchasesDetailsFragment
import ir.eldeza.atma.main.scores.ScoresFragment
import ir.eldeza.atma.main.support.RequestSupportModalBottomSheet
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.retrofit.DefaultServerResponseModelWithoutEntity
import ir.eldeza.atma.utils.retrofit.RequestUrls
import ir.eldeza.atma.utils.retrofit.request_listeners.RequestListener
import ir.eldeza.atma.utils.retrofit.responses.InitialCreditRequestStatuses
import ir.eldeza.atma.utils.retrofit.services.InitialCreditRetrofitService
import ir.eldeza.atma.utils.retrofit.services.ReferUsersRetrofitService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call

/** J33 sub-users tab, J34 add a referred user, J35 graph, J36 purchases, J37 scores, J38 support, J39 calls. */
class ReferralTest : StubAppTest() {

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.shown(id: Int) = findViewById<View>(id).isShown

    /**
     * Returns the mutable map of one plan from the backend settings. Changing it before the screen
     * opens, as with `capacity`, changes what the server reports.
     */
    @Suppress("UNCHECKED_CAST")
    private fun plan(name: String) = (backend.settings["plans"] as MutableMap<String, MutableMap<String, Any?>>).getValue(name)

    private fun signIn(userId: Int): MainFragment {
        startAppSignedIn(userId)
        val main = waitForFragment<MainFragment>()
        waitUntil { main.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) != null }
        return main
    }

    /** The sub-users tab of the bottom navigation, loaded. */
    private fun openSubUsersTab(userId: Int): View {
        val main = signIn(userId)
        click(main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById(R.id.menu_bottom_sub_users_status))
        waitUntil { main.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) is SubUserStatusFragment }
        val view = main.childFragmentManager.findFragmentById(R.id.child_fragment_container_view)!!.requireView()
        await { view.text(R.id.tv_wallet_balance_value).isNotEmpty() && shownAlert() == null }
        return view
    }

    /** Sends the tab's add-user sheet filled with these values; returns the sheet's view. */
    private fun addSubUser(tab: View, firstName: String, lastName: String, phone: String, nationalCode: String): View {
        click(tab.findViewById(R.id.btn_add_sub_user))
        val sheet = shownSheet().window!!.decorView
        sheet.type(R.id.tiet_first_name, firstName)
        sheet.type(R.id.tiet_last_name, lastName)
        sheet.type(R.id.tiet_phone, phone)
        sheet.type(R.id.tiet_national_code, nationalCode)
        click(sheet.findViewById(R.id.btn_submit))
        return sheet
    }

    /**
     * Reads all texts of every row in a list. `findViewHolderForAdapterPosition` returns null for
     * rows that are not laid out, so the list must fit on screen or the `!!` throws.
     */
    private fun View.rows(id: Int): List<List<String>> = findViewById<RecyclerView>(id).let { list ->
        (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /** The graph screen as its factory makes it, its page loaded by the (stand-in) web engine. */
    private fun openGraph(): WebView {
        signIn(1)
        Navigation.showFragment(activity, ReferUsersFragment.newInstance(1))
        val web = waitForFragment<ReferUsersFragment>().requireView().findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return web
    }

    /** A tap on a node: the page calls the JavaScript bridge, on the WebView's own thread. */
    private fun tapGraphNode(web: WebView, userId: Int): View {
        // The bridge is looked up under the name the fragment registered. The cast fails if it
        // registered a different type.
        val bridge = shadowOf(web).getJavascriptInterface("AtmaAndroidInterface") as ReferUsersFragment.AtmaAndroidInterface
        // `join` makes the bridge call finish before the test starts waiting for the purchases
        // screen it opens.
        Thread { bridge.showUserDetails(userId) }.apply { start() }.join()
        val purchases = waitForFragment<UserPurchasesDetailsFragment>()
        await { shownAlert() == null && purchases.view != null }
        return purchases.requireView()
    }

    /**
     * Records the outcome of one request. The server message, the network exception text or "401"
     * all go into `error`, so a test can compare a failure with the expected server message.
     */
    private class Answer<T> : RequestListener<T> {
        var body: T? = null
        var error: String? = null
        override fun onResponse(body: T) { this.body = body }
        override fun onServerError(response: DefaultServerResponseModelWithoutEntity) { error = response.message }
        override fun onNetworkError(t: Throwable, call: Call<T>) { error = t.toString() }
        override fun onUnauthenticated(response: DefaultServerResponseModelWithoutEntity) { error = "401" }
    }

    /**
     * Each call makes a fresh `Answer`, so a result left over from an earlier call is never seen.
     * The method blocks until the listener has been answered one way or another.
     */
    private fun <T> answer(call: (RequestListener<T>) -> Unit): Answer<T> =
        Answer<T>().also { a -> call(a); waitUntil { a.body != null || a.error != null } }

    @Test
    fun subUsersTabUpgradesThePlanFromTheWallet() {
        val tab = openSubUsersTab(1)
        // Before the upgrade, user 1 is on the bronze plan with 750 000 in the wallet. The next
        // plan costs 500 000, so the charge button stays hidden and Pay is offered.
        assertEquals("برنزی", tab.text(R.id.tv_sub_users_count_value))
        assertEquals(
            listOf("نقره ای", 500000.formatAsPrice(), "15 نفر", "8 %", 750000.formatAsPrice()),
            listOf(R.id.tv_upgrade_plan_name, R.id.tv_upgrade_level_value, R.id.tv_upgrade_plan_capacity_value,
                R.id.tv_upgrade_plan_subuser_percentage_value, R.id.tv_wallet_balance_value).map { tab.text(it) }
        )
        // The first text of each row is the referred user's name; the list starts with two seeded
        // rows.
        assertEquals(listOf("مریم احمدی", "حسین کریمی"), tab.rows(R.id.rv_initial_credit_requests).map { it[0] })
        assertFalse(tab.shown(R.id.btn_charge_wallet))

        click(tab.findViewById(R.id.btn_pay_for_upgrade_level))
        // Paying asks for confirmation first (warning), then reports success. Both alerts must be
        // confirmed before the tab reloads.
        click(waitForAlert(SweetAlertDialog.WARNING_TYPE).findViewById(R.id.confirm_button))
        click(waitForAlert(SweetAlertDialog.SUCCESS_TYPE).findViewById(R.id.confirm_button))
        await { tab.text(R.id.tv_sub_users_count_value) == "نقره ای" && shownAlert() == null }
        // After the upgrade, 750 000 − 500 000 = 250 000 is left in the wallet, and the next plan
        // offered is gold.
        assertEquals(listOf("طلایی", 250000.formatAsPrice()), listOf(tab.text(R.id.tv_upgrade_plan_name), tab.text(R.id.tv_wallet_balance_value)))
        assertEquals("silver", backend.user(1)!!["_plan"])
        assertEquals(250000, backend.user(1)!!.int("_wallet"))
    }

    @Test
    fun walletShortOfTheUpgradeOffersToChargeTheRoundedUpShortfall() {
        backend.user(1)!!["_wallet"] = 123456
        val tab = openSubUsersTab(1)
        assertFalse(tab.shown(R.id.btn_pay_for_upgrade_level))
        // With 123 456 in the wallet and a 500 000 upgrade, the shortfall shown is 376 544. The
        // charge sheet opens prefilled with that amount rounded up to 380 000.
        assertEquals(376544.formatAsPrice(), tab.text(R.id.tv_wallet_charge_amount_value))
        click(tab.findViewById(R.id.btn_charge_wallet))
        assertEquals("380000", shownSheet().window!!.decorView.findViewById<EditText>(R.id.tiet_amount).text.toString())
        // Opening the charge sheet moves no money and leaves the plan as it was.
        assertEquals("bronze", backend.user(1)!!["_plan"])

        // charged at the gateway: the return link reloads the tab, where Pay replaces the charge
        shownSheet().dismiss()
        backend.user(1)!!["_wallet"] = 1003456
        // Raising the wallet to 1 003 456 and delivering the gateway's return link reloads the
        // tab. The balance now covers the price, so Pay appears and all four charge views are
        // hidden.
        deliverIntent(Intent(Intent.ACTION_VIEW, Uri.parse("atmamanagroup://ir.eldeza.atma/pay/chargeWallet/1/1")))
        await { tab.shown(R.id.btn_pay_for_upgrade_level) }
        listOf(R.id.view_wallet_need_charge__separator, R.id.tv_wallet_need_charge_hint, R.id.tv_wallet_charge_amount_value, R.id.btn_charge_wallet)
            .forEach { assertFalse(tab.shown(it)) }
    }

    @Test
    fun addAReferredUserAndTheListReloads() {
        val tab = openSubUsersTab(1)
        addSubUser(tab, "سارا", "نوری", "09120000009", "0045678901")
        // The new row and the success alert both come after the request, so the test waits for
        // both together.
        await { tab.rows(R.id.rv_initial_credit_requests).size == 3 && shownAlert()?.alertType == SweetAlertDialog.SUCCESS_TYPE }
        // The new user is appended at the end of the users table, with the signed-in user 1 as its
        // referrer.
        val added = backend.table("users").last()
        assertEquals(listOf("09120000009", 1), listOf(added["mobile"], added.int("_referrer")))
        assertTrue(tab.rows(R.id.rv_initial_credit_requests).any { "سارا نوری" in it })
    }

    @Test
    fun addUserChecksKeepWrongInputFromTheServer() {
        // Each value fails its field check: a one-letter first name, a blank last name and a
        // ten-digit phone. The national code is rejected as well.
        val sheet = addSubUser(openSubUsersTab(1), "س", " ", "0912000000", "0045678902")
        assertEquals(
            listOf(R.string.fragment_auth__error__first_name, R.string.fragment_auth__error__last_name,
                R.string.fragment_auth__error__phone, R.string.fragment_auth__error__national_code).map { activity.getString(it) },
            listOf(R.id.til_first_name, R.id.til_last_name, R.id.til_phone, R.id.til_national_code)
                .map { sheet.findViewById<TextInputLayout>(it).error?.toString() }
        )
        // Gives a request time to show up. The users table still holds only the four seeded users,
        // so nothing reached the server.
        settle(300)
        assertNull(shownAlert())
        assertEquals(4, backend.table("users").size)
    }

    @Test
    fun noCapacityLeftRefusesToAdd() {
        // User 1 already has two referred users, so a capacity of 2 leaves no room. The add button
        // shows an error alert instead of opening the sheet.
        plan("bronze")["capacity"] = 2L
        val tab = openSubUsersTab(1)
        click(tab.findViewById(R.id.btn_add_sub_user))
        val alert = waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(activity.getString(R.string.fragment_sub_user__error__credit_insufficient), alert.titleText)
        assertTrue(shownSheetOrNull() == null)
    }

    /**
     * Returns the last bottom sheet still showing, or null when there is none, so the test can
     * assert that no sheet opened.
     */
    private fun shownSheetOrNull() = ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog && it.isShowing }

    @Test
    fun referralGraphWithTheAuthHeaderOpensANodesPurchasesNewestFirst() {
        // User 2 gets two extra orders. The expected rows show the 180 000 order (status "3")
        // first, then the seeded 450 000 order, while the 99 000 order with status "2" is not
        // listed.
        backend.table("orders").add(
            mutableMapOf("id" to 9, "user_id" to 2, "shop_id" to 2, "price" to 180000, "cash_price" to 0, "status" to "3",
                "created_at" to "2024-12-01T10:00:00.000000Z", "items" to listOf<Any>())
        )
        backend.table("orders").add(
            mutableMapOf("id" to 10, "user_id" to 2, "shop_id" to 2, "price" to 99000, "cash_price" to 0, "status" to "2",
                "created_at" to "2024-12-02T10:00:00.000000Z", "items" to listOf<Any>())
        )
        val web = openGraph()
        assertEquals(RequestUrls.REFER_USERS_GRAPH, shadowOf(web).lastLoadedUrl)
        // The graph page is loaded with the saved token as a bearer `Authorization` header.
        assertEquals("Bearer ${PreferencesManager.token}", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])

        val purchases = tapGraphNode(web, 2)
        assertFalse(purchases.shown(R.id.tv_empty))
        assertEquals(
            listOf(180000.formatAsPrice(), 450000.formatAsPrice()),
            purchases.rows(R.id.rv_purchases).map { it[0] }
        )
    }

    @Test
    fun aUserWithoutPurchasesShowsTheEmptyText() {
        val purchases = tapGraphNode(openGraph(), 3)
        // With no purchases, the empty text is shown and the list is hidden.
        assertTrue(purchases.shown(R.id.tv_empty))
        assertFalse(purchases.shown(R.id.rv_purchases))
    }

    @Test
    fun scoresTotalInTheTitleAndRowsNewestFirst() {
        signIn(1)
        Navigation.showFragment(activity, ScoresFragment.newInstance(1))
        val scores = waitForFragment<ScoresFragment>().requireView()
        // The title carries the total score, 60 for user 1. The second text of each row is the
        // reason, and the rows are expected newest first.
        await { shownAlert() == null && scores.text(R.id.tv_main_toolbar_title) == activity.getString(R.string.fragment_scores__title__with_number, 60) }
        assertEquals(listOf("لغو سفارش", "معرفی کاربر جدید", "خرید از فروشگاه"), scores.rows(R.id.rv_scores).map { it[1] })
    }

    @Test
    fun noScoresGiveAnEmptyListAndZero() {
        signIn(2)
        Navigation.showFragment(activity, ScoresFragment.newInstance(2))
        val scores = waitForFragment<ScoresFragment>().requireView()
        await { shownAlert() == null && scores.text(R.id.tv_main_toolbar_title) == activity.getString(R.string.fragment_scores__title__with_number, 0) }
        // User 2 has no score rows, so the title shows 0 and the list adapter is empty.
        assertEquals(0, scores.findViewById<RecyclerView>(R.id.rv_scores).adapter!!.itemCount)
    }

    @Test
    fun supportMessageIsCheckedThenSent() {
        signIn(1)
        RequestSupportModalBottomSheet.create(activity).show()
        idle()
        val sheet = shownSheet().window!!.decorView
        sheet.type(R.id.tiet_full_name, "علی رضایی")
        sheet.type(R.id.tiet_phone, "0912")
        // With no description and a four-digit phone, both field errors show and no message row is
        // created.
        click(sheet.findViewById(R.id.btn_request))
        assertEquals(activity.getString(R.string.alert_request_support__error__request_description),
            sheet.findViewById<TextInputLayout>(R.id.til_request_description).error)
        assertEquals(activity.getString(R.string.fragment_auth__error__phone), sheet.findViewById<TextInputLayout>(R.id.til_phone).error)
        assertTrue(backend.table("messages").isEmpty())

        sheet.type(R.id.tiet_phone, "09120000001")
        sheet.type(R.id.tiet_request_description, "سفارش من نرسیده است")
        click(sheet.findViewById(R.id.btn_request))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        val message = backend.table("messages").single()
        assertEquals(listOf("سفارش من نرسیده است", "علی رضایی", "09120000001"), listOf(message["message"], message["name"], message["mobile"]))
    }

    @Test
    fun initialCreditCallsAnswerFromTheBackend() {
        signIn(1)
        // The order of these calls matters. The list starts empty, and the first request is
        // accepted. A second request is refused with the server's pending message. The list then
        // holds one request in `CREATED` state, and the status call reports it as under review.
        assertTrue(answer(InitialCreditRetrofitService::getInitialCreditRequests).body!!.entity.creditRequests.isEmpty())
        assertTrue(answer(InitialCreditRetrofitService::requestInitialCredit).body != null)
        assertEquals("درخواست قبلی شما در حال بررسی است", answer(InitialCreditRetrofitService::requestInitialCredit).error)
        assertEquals(InitialCreditRequestStatuses.CREATED, answer(InitialCreditRetrofitService::getInitialCreditRequests).body!!.entity.creditRequests.single().status)
        assertEquals("درخواست شما در حال بررسی است", answer(InitialCreditRetrofitService::getInitialCreditRequestStatus).body!!.message)
    }

    @Test
    fun referServiceCallsAnswerFromTheBackend() {
        signIn(4)
        val referable = answer(ReferUsersRetrofitService::getAvailableUsersToRefer).body!!.entity.subUsers
        // User 4 can refer only user 1. The first upgrade fails on the wallet check.
        assertEquals(listOf(1), referable.map { it.id })
        assertEquals("موجودی کیف پول شما کافی نیست", answer(ReferUsersRetrofitService::upgradeUserLevel).error)
        backend.user(4)!!["_wallet"] = 400000
        assertTrue(answer(ReferUsersRetrofitService::upgradeUserLevel).body != null)
        // With 400 000 in the wallet, the upgrade succeeds and leaves 100 000, so it cost 300 000.
        // The user's `type` becomes "1".
        assertEquals(listOf("1", 100000), listOf(backend.user(4)!!["type"], backend.user(4)!!.int("_wallet")))
    }
}
