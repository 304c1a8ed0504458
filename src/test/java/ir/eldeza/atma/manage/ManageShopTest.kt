/*
 * Tests the screens for managing a shop under Robolectric. The path starts at the "my shops" strip
 * of the shops tab and runs through ManageShopFragment's five bottom-navigation tabs, their
 * toolbar menus, bottom sheets and SweetAlert dialogs. Each test signs a user in, opens a shop
 * with openShop or openFromMyShops, acts as a user would, and then checks both the screens and the
 * stub backend's tables. The helpers at the end do the waiting: await polls while the clock runs,
 * and count reads zero until a list is shown. profile waits until the profile tab shows the shop's
 * name as the backend holds it at that moment, which also proves that the profile reloaded.
 * takePhotoAndCrop answers the camera and crop requests through the activity's shadow.
 */
package ir.eldeza.atma.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import ir.eldeza.atma.R
import ir.eldeza.atma.StubAppTest
import ir.eldeza.atma.main.MainFragment
import ir.eldeza.atma.main.manage_shop.ManageShopFragment
import ir.eldeza.atma.main.manage_shop.checkouts.ManageShopCheckoutsFragment
import ir.eldeza.atma.main.manage_shop.orders.ManageShopOrdersFragment
import ir.eldeza.atma.main.manage_shop.products.AddAndEditProductFragment
import ir.eldeza.atma.main.manage_shop.products.ManageShopProductsFragment
import ir.eldeza.atma.main.manage_shop.profile.ManageShopProfileFragment
import ir.eldeza.atma.main.manage_shop.profile.images.ManageShopImagesFragment
import ir.eldeza.atma.main.manage_shop.profile.manage_bank_cards.ManageBankAccountsFragment
import ir.eldeza.atma.main.manage_shop.profile.manage_members.ManageShopMembersFragment
import ir.eldeza.atma.main.manage_shop.transactions.ManageShopTransactionsFragment
import ir.eldeza.atma.main.orders.OrderDetailsFragment
import ir.eldeza.atma.main.shops.ShopMemberRoles
import ir.eldeza.atma.stub.Record
import ir.eldeza.atma.stub.int
import ir.eldeza.atma.utils.formatAsPrice
import ir.eldeza.atma.utils.Converter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Managing a shop (J24 from the shop's side, J40-J51): from a "my shops" row through the tabs and sheets. */
class ManageShopTest : StubAppTest() {

    // ---------------------------------------------------------------- jobs

    @Test
    fun myShopsRowOpensTheShopWhoseBottomNavigationSwitchesTheFiveTabs() {
        // User 1 manages shop 1 in the stub data; openShop returns only once the profile tab shows
        // the shop.
        val manage = openShop(userId = 1, shopId = 1)
        // userRole is read from ManageShopFragment itself rather than from an instance. It changes
        // with the shop opened, as theRowsFollowTheRoleInEachShop shows.
        assertEquals(ShopMemberRoles.MANAGER, ManageShopFragment.userRole)
        // Each tab replaces the fragment in the child container; the expected counts come from the
        // stub data for shop 1.
        val products = tab<ManageShopProductsFragment>(manage, R.id.menu_bottom_nav_manage_shop_products)
        await { products.count(R.id.rv_products) == 3 }
        val orders = tab<ManageShopOrdersFragment>(manage, R.id.menu_bottom_nav_manage_shop_orders)
        await { orders.count(R.id.rv_orders) == 1 }
        val checkouts = tab<ManageShopCheckoutsFragment>(manage, R.id.menu_bottom_nav_manage_shop_checkouts)
        await { checkouts.count(R.id.rv_checkout_requests) == 1 }
        val transactions = tab<ManageShopTransactionsFragment>(manage, R.id.menu_bottom_nav_manage_shop_transactions)
        await { transactions.count(R.id.rv_transactions) == 2 }
        tab<ManageShopProfileFragment>(manage, R.id.menu_bottom_nav_manage_shop_profile)
        // Returning to the profile tab must show the shop again, which profile waits for.
        profile(manage)
    }

    @Test
    fun shopProfileShowsTheShopAndTheManagersRows() {
        val view = profile(openShop(1, 1))
        val shown = texts(view.requireView())
        // Each value is checked on its own with itself as the message, so a failure names the
        // missing text.
        listOf("فروشگاه آفتاب", "09126600112", "تهران، خیابان آزادی، پلاک ۱۲", "پوشاک مردانه و زنانه", "پوشاک", "تهران", "35.7000,51.3380")
            .forEach { assertTrue(it, it in shown) }
        assertLaidOut(view.requireView().findViewById(R.id.tv_shop_name), view.row(R.id.cons_bank_accounts), view.row(R.id.cons_edit_info))
        assertTrue(view.row(R.id.cons_bank_accounts).isShown)
        // A manager sees the bank-accounts row but not the members row; an employee sees the
        // reverse.
        assertFalse(view.row(R.id.cons_members).isShown)
        assertTrue(view.row(R.id.cons_edit_picture).isShown)
        assertTrue(view.row(R.id.cons_edit_info).isShown)
    }

    @Test
    fun editShopDetailsSavesAndTheProfileReloads() {
        val profile = profile(openShop(1, 1))
        click(profile.row(R.id.cons_edit_info))
        val sheet = shownSheet()
        val city = sheet.findViewById<AutoCompleteTextView>(R.id.actv_city)!!
        // The sheet loads its city and industry lists behind a loading alert. Waiting until both
        // fields hold the stored values and the alert is gone makes the pick act on the loaded
        // lists.
        await { city.text.toString() == "تهران" && sheet.text(R.id.actv_industry) == "پوشاک" && shownAlert() == null }
        pick(city, "شهریار")
        val latitude = sheet.findViewById<EditText>(R.id.tiet_shop_latitude)!!
        val typed = latitude.text.toString()
        // A lone minus sign is refused as latitude; the typed value is restored afterwards so that
        // only the name and city change.
        latitude.setText("-")
        click(sheet.findViewById(R.id.btn_submit)!!)
        assertEquals(activity.getString(R.string.alert_introduce_shop__error__latitude), sheet.findViewById<View>(R.id.til_shop_latitude)!!.error())
        latitude.setText(typed)
        sheet.findViewById<EditText>(R.id.tiet_shop_name)!!.setText("فروشگاه آفتاب نو")
        click(sheet.findViewById(R.id.btn_submit)!!)
        confirm(alert(SweetAlertDialog.SUCCESS_TYPE))
        // Confirming closes the sheet, and the profile reloads with the new name and city.
        await { !sheet.isShowing && texts(profile.requireView()).containsAll(listOf("فروشگاه آفتاب نو", "شهریار")) }
        val shop = backend.table("shops").first { it.int("id") == 1 }
        // The city is stored by its id, 2 for the picked one, while name and mobile are stored as
        // text.
        assertEquals(listOf("فروشگاه آفتاب نو", 2, "09126600112"), listOf(shop["name"], shop["city"], shop["mobile"]))
    }

    @Test
    fun shopImagesAddThroughChooserAndCropThenRemoveAndTheProfileReloads() {
        val manage = openShop(1, 1)
        click(profile(manage).row(R.id.cons_edit_picture))
        val images = fragment<ManageShopImagesFragment>()
        await { images.count(R.id.rv_images) == 2 }
        // A 4096-byte photo goes through the chooser's camera option and the crop screen.
        takePhotoAndCrop(4096) { menu(images, R.id.menu_manage_shop_images_add) }
        val success = alert(SweetAlertDialog.SUCCESS_TYPE)
        assertEquals(3, shopImages().size)
        // Exactly one upload, of the same size as the cropped file.
        assertEquals(4096, backend.uploads.values.single().size)
        confirm(success)
        // The list shows the new image once the success alert is confirmed.
        await { images.count(R.id.rv_images) == 3 }

        // renamed on the server: the profile under this screen shows the new name only if it reloads on the images' result
        backend.table("shops").first { it.int("id") == 1 }["name"] = "آفتاب"
        // The first row holds image 1, as the check after removal shows.
        click(images.rows(R.id.rv_images).first().findViewById(R.id.btn_remove))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        await { images.count(R.id.rv_images) == 2 }
        assertFalse(1 in shopImages().map { it.int("id") })
        activity.onBackPressed()
        profile(manage)
    }

    @Test
    fun productsTabEnablesAnInactiveProduct() {
        val products = tab<ManageShopProductsFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_products)
        await { products.count(R.id.rv_products) == 3 }
        val row = products.rows(R.id.rv_products).first { "کاپشن زمستانی" in texts(it) }
        // A green card on the inactive product's row is its enable button; after enabling, the
        // same row's card turns red.
        assertEquals(activity.getColor(R.color.green), row.findViewById<CardView>(R.id.crd_enable_disable).cardBackgroundColor.defaultColor)
        click(row.findViewById(R.id.crd_enable_disable))
        alert(SweetAlertDialog.SUCCESS_TYPE)
        // Read through Number so that whichever numeric type the record holds compares as an Int.
        assertEquals(1, product(3)["active"].let { (it as Number).toInt() })
        await {
            products.rows(R.id.rv_products).first { "کاپشن زمستانی" in texts(it) }
                .findViewById<CardView>(R.id.crd_enable_disable).cardBackgroundColor.defaultColor == activity.getColor(R.color.red)
        }
    }

    @Test
    fun addProductThenEditItAndItsImagesAndTheProductsTabReloads() {
        val products = tab<ManageShopProductsFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_products)
        await { products.count(R.id.rv_products) == 3 }
        menu(products, R.id.menu_manage_shop_products_add)
        val editor = fragment<AddAndEditProductFragment>()
        val view = editor.requireView()
        view.findViewById<EditText>(R.id.tiet_name).setText("کلاه")
        menu(editor, R.id.menu_add_and_edit_product_save)
        // A missing price is refused.
        assertEquals(activity.getString(R.string.fragment_add_and_edit_product__error__product_price), view.error(R.id.til_price))
        // 3000000000 is past Int.MAX_VALUE (2147483647) and gets the same price error.
        view.findViewById<EditText>(R.id.tiet_price).setText("3000000000")
        menu(editor, R.id.menu_add_and_edit_product_save)
        assertEquals(activity.getString(R.string.fragment_add_and_edit_product__error__product_price), view.error(R.id.til_price))
        view.findViewById<EditText>(R.id.tiet_price).setText("90000")
        menu(editor, R.id.menu_add_and_edit_product_save)
        confirm(alert(SweetAlertDialog.SUCCESS_TYPE))
        // After the first save the images section appears, which marks the editor as editing the
        // saved product.
        await { view.findViewById<View>(R.id.btn_images_add).isShown }
        // productId is set by the save; later saves and image changes go to this id.
        val id = editor.productId!!
        assertEquals(listOf("کلاه", 90000), product(id).let { listOf(it["name"], (it["price"] as Number).toInt()) })

        // A second save updates the same record rather than adding another.
        view.findViewById<EditText>(R.id.tiet_price).setText("95000")
        menu(editor, R.id.menu_add_and_edit_product_save)
        confirm(alert(SweetAlertDialog.SUCCESS_TYPE))
        // the details reload behind the loading dialog before the next step, as a user waits for it
        await { (product(id)["price"] as Number).toInt() == 95000 && shownAlert() == null }

        // The add-images button opens the same chooser as the shop images screen.
        takePhotoAndCrop(2048) { click(view.findViewById(R.id.btn_images_add)) }
        confirm(alert(SweetAlertDialog.SUCCESS_TYPE))
        await { editor.count(R.id.rv_images) == 1 }
        assertEquals(1, productImages(id).size)
        click(editor.rows(R.id.rv_images).single().findViewById(R.id.btn_remove))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        // Removing the only image shows the empty-list text.
        await { editor.count(R.id.rv_images) == 0 && view.findViewById<View>(R.id.tv_empty_list_images).isShown }
        assertTrue(productImages(id).isEmpty())

        activity.onBackPressed()
        // Leaving the editor makes the products tab reload, now with four rows.
        await { currentFragment() is ManageShopFragment && products.count(R.id.rv_products) == 4 }
    }

    @Test
    fun ordersTabConfirmsTheCashOrderRefreshesAndOpensItsDetailsAsShop() {
        val orders = tab<ManageShopOrdersFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_orders)
        await { orders.count(R.id.rv_orders) == 1 }
        val row = orders.rows(R.id.rv_orders).single()
        // The sample order is a cash order, whose row offers a confirm button.
        assertTrue(row.findViewById<View>(R.id.btn_confirm_order).isShown)
        assertTrue("مریم احمدی" in texts(row))
        click(row.findViewById(R.id.btn_confirm_order))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        alert(SweetAlertDialog.SUCCESS_TYPE)
        // The backend stores status "3" for order 2 once confirmed.
        assertEquals("3", backend.table("orders").first { it.int("id") == 2 }["status"])
        await { !orders.rows(R.id.rv_orders).single().findViewById<View>(R.id.btn_confirm_order).isShown }

        // Order 9 is written straight into the backend, so the list shows it only after the
        // refresh button reloads.
        backend.table("orders").add(
            linkedMapOf("id" to 9, "user_id" to 2, "shop_id" to 1, "price" to 1000, "cash_price" to 1000, "status" to "4", "created_at" to backend.now(), "items" to emptyList<Any>())
        )
        click(orders.requireView().findViewById(R.id.fab_refresh_list))
        await { orders.count(R.id.rv_orders) == 2 }
        // The row is found by the id text the app formats for order 9; tapping it opens the
        // order's details.
        click(orders.rows(R.id.rv_orders).first { activity.getString(R.string.text_id_sting, 9) in texts(it) })
        fragment<OrderDetailsFragment>()
    }

    @Test
    fun checkoutsTabAddsARequestForABankAccount() {
        val checkouts = openCheckouts()
        val sheet = sendCheckoutRequest(checkouts, "250000")
        alert(SweetAlertDialog.SUCCESS_TYPE)
        await { !sheet.isShowing && checkouts.count(R.id.rv_checkout_requests) == 2 }
        val request = backend.table("checkout_requests").last()
        // The request stores the amount, bank account 1 and status "0".
        assertEquals(listOf(250000, 1, "0"), listOf(request.int("price"), request.int("bank_account_id"), request["status"]))
    }

    @Test
    fun checkoutWithNoBankAccountLeadsToAddingOneWithItsChecks() {
        // With no bank accounts, creating a request gives an error alert whose confirm button
        // leads to adding one.
        backend.table("bank_accounts").clear()
        val checkouts = openCheckouts()
        menu(checkouts, R.id.menu_shop_checkout_requests__create_request)
        val error = alert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(activity.getString(R.string.alert_add_shop_checkout_request__empty_list), error.titleText)
        assertEquals(activity.getString(R.string.alert_add_shop_checkout_request__add_bank_account), error.button(cn.pedant.SweetAlert.R.id.confirm_button))
        confirm(error)
        // The accounts screen opens with its add sheet already shown.
        val accounts = fragment<ManageBankAccountsFragment>()
        val sheet = shownSheet()
        sheet.findViewById<EditText>(R.id.tiet_account_name)!!.setText("حساب دوم")
        sheet.findViewById<EditText>(R.id.tiet_owner)!!.setText("علی رضایی")
        // This card number and sheba are refused by the sheet's checks; the values typed next
        // differ from them only in the last digit and pass.
        sheet.findViewById<EditText>(R.id.tiet_card_number)!!.setText("6037990000000007")
        sheet.findViewById<EditText>(R.id.tiet_sheba)!!.setText("820540102680020817909003")
        click(sheet.findViewById(R.id.btn_submit)!!)
        assertEquals(activity.getString(R.string.alert_add_bank_account__error__card_number), sheet.findViewById<View>(R.id.til_card_number)!!.error())
        assertEquals(activity.getString(R.string.alert_add_bank_account__error__sheba), sheet.findViewById<View>(R.id.til_sheba)!!.error())
        sheet.findViewById<EditText>(R.id.tiet_card_number)!!.setText("6037990000000006")
        sheet.findViewById<EditText>(R.id.tiet_sheba)!!.setText("820540102680020817909002")
        click(sheet.findViewById(R.id.btn_submit)!!)
        await { !sheet.isShowing && accounts.count(R.id.rv_bank_cards) == 1 }
        val account = backend.table("bank_accounts").single()
        // The sheba is stored with "IR" put before the 24 digits typed.
        assertEquals(listOf("حساب دوم", "6037990000000006", "IR820540102680020817909002"), listOf(account["name"], account["card_number"], account["sheba"]))
    }

    @Test
    fun bankAccountsListAndDelete() {
        click(profile(openShop(1, 1)).row(R.id.cons_bank_accounts))
        val accounts = fragment<ManageBankAccountsFragment>()
        // Shop 1 has one bank account in the stub data.
        await { accounts.count(R.id.rv_bank_cards) == 1 }
        assertTrue("حساب اصلی" in texts(accounts.rows(R.id.rv_bank_cards).single()))
        click(accounts.rows(R.id.rv_bank_cards).single().findViewById(R.id.btn_remove))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        await { accounts.count(R.id.rv_bank_cards) == 0 }
        assertTrue(backend.table("bank_accounts").isEmpty())
    }

    @Test
    fun membersAddToggleSmsAndRemove() {
        // User 1 is the only member of shop 3 at the start.
        val members = openMembers(userId = 1, shopId = 3)
        await { members.count(R.id.rv_members) == 1 }
        menu(members, R.id.menu_manage_bank_accounts__add)
        val sheet = shownSheet()
        sheet.findViewById<EditText>(R.id.tiet_phone)!!.setText("09120000003")
        click(sheet.findViewById(R.id.btn_submit)!!)
        await { !sheet.isShowing && members.count(R.id.rv_members) == 2 }
        // The added member is user 3, the holder of the typed mobile, stored with role "2".
        assertEquals("2", member(3, 3)!!["role"])

        // The row is looked up afresh on each use, since the list is rebuilt after each change and
        // a held view may no longer show this member.
        val row = { members.rows(R.id.rv_members).first { "حسین کریمی" in texts(it) } }
        // Tapping a row expands it to show its action buttons.
        click(row())
        await { row().findViewById<View>(R.id.btn_change_sms_status).isShown }
        click(row().findViewById(R.id.btn_change_sms_status))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        // Turning SMS on stores 1, and the row's button then offers to disable it.
        await { member(3, 3)!!.int("sms") == 1 && activity.getString(R.string.alert_add_shop_member__disable_sms) in texts(row()) }

        click(row().findViewById(R.id.btn_remove))
        confirm(alert(SweetAlertDialog.WARNING_TYPE))
        await { members.count(R.id.rv_members) == 1 }
        assertNull(member(3, 3))
    }

    @Test
    fun payAMemberFromTheShopWallet() {
        // Opened as user 2, shop 1 lists two members.
        val members = openMembers(userId = 2, shopId = 1)
        await { members.count(R.id.rv_members) == 2 }
        val row = { members.rows(R.id.rv_members).first { "علی رضایی" in texts(it) } }
        click(row())
        await { row().findViewById<View>(R.id.btn_checkout).isShown }
        click(row().findViewById(R.id.btn_checkout))
        val sheet = shownSheet()
        assertEquals("علی رضایی", sheet.text(R.id.tiet_first_name))
        sheet.findViewById<EditText>(R.id.tiet_amount)!!.setText("100000")
        click(sheet.findViewById(R.id.btn_submit)!!)
        alert(SweetAlertDialog.SUCCESS_TYPE)
        // The amount leaves the shop's wallet and reaches user 1's, and one member checkout record
        // names user 1.
        assertEquals(250000, backend.table("shops").first { it.int("id") == 1 }.int("_wallet"))
        assertEquals(850000, backend.user(1)!!.int("_wallet"))
        assertEquals(1, backend.table("member_checkouts").single().int("user_id"))
    }

    @Test
    fun transactionsTabShowsTheBalanceColouredBySignAndTheRows() {
        val transactions = tab<ManageShopTransactionsFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_transactions)
        await { transactions.count(R.id.rv_transactions) == 2 }
        val cash = transactions.requireView().findViewById<TextView>(R.id.tv_cash)
        // The balance is formatted by formatAsPrice and coloured green, as a positive balance is.
        assertEquals(350000.formatAsPrice(), cash.text.toString())
        assertEquals(activity.getColor(R.color.green), cash.currentTextColor)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun theRowsFollowTheRoleInEachShop() {
        val manager = profile(openShop(1, 1))
        assertTrue(manager.row(R.id.cons_bank_accounts).isShown)
        assertFalse(manager.row(R.id.cons_members).isShown)
        // Back from the shop returns to MainFragment, whose strip is used again to open shop 3 as
        // the same user.
        activity.onBackPressed()
        fragment<MainFragment>()
        val employee = profile(openFromMyShops(3))
        // User 1 is an employee of shop 3, so the role set for shop 1 is replaced.
        assertEquals(ShopMemberRoles.EMPLOYEE, ManageShopFragment.userRole)
        assertTrue(employee.row(R.id.cons_members).isShown)
        assertFalse(employee.row(R.id.cons_bank_accounts).isShown)
    }

    @Test
    fun aCheckoutUnderTheMinimumIsNotSent() {
        val sheet = sendCheckoutRequest(openCheckouts(), "150000")
        // Lets the sheet's delayed work run before the error is read.
        settle(300)
        // The error names the minimum, 200000, and the sheet stays open.
        assertEquals(activity.getString(R.string.alert_add_shop_checkout_request__error__amount, 200000), sheet.findViewById<View>(R.id.til_amount)!!.error())
        assertTrue(sheet.isShowing)
        // nor one past the integer range
        sheet.findViewById<EditText>(R.id.tiet_amount)!!.setText("3000000000")
        click(sheet.findViewById(R.id.btn_submit)!!)
        assertTrue(sheet.isShowing)
        // The table still holds only the sample request, so neither amount was sent.
        assertEquals(1, backend.table("checkout_requests").size)
    }

    @Test
    fun removingOneselfIsRefused() {
        val members = openMembers(userId = 1, shopId = 3)
        await { members.count(R.id.rv_members) == 1 }
        click(members.rows(R.id.rv_members).single())
        await { members.rows(R.id.rv_members).single().findViewById<View>(R.id.btn_remove).isShown }
        // The single row is the signed-in user, so the app refuses the removal with an error
        // alert.
        click(members.rows(R.id.rv_members).single().findViewById(R.id.btn_remove))
        val error = alert(SweetAlertDialog.ERROR_TYPE)
        assertEquals(activity.getString(R.string.alert_add_shop_member__error__cant_remove_yourself), error.titleText)
        // The member record stays.
        assertTrue(member(3, 1) != null)
    }

    @Test
    fun aShopImageOver2MiBIsRefused() {
        click(profile(openShop(1, 1)).row(R.id.cons_edit_picture))
        val images = fragment<ManageShopImagesFragment>()
        await { images.count(R.id.rv_images) == 2 }
        // One byte more than 2 MiB (2097152 bytes).
        takePhotoAndCrop(2 * 1024 * 1024 + 1) { menu(images, R.id.menu_manage_shop_images_add) }
        settle(300)
        // The refusal is a toast giving the limit in readable form, and nothing is stored or
        // uploaded.
        assertEquals(activity.getString(R.string.text_upload_size_limit, Converter.convertBytesToHumanReadable(2097152L)), ShadowToast.getTextOfLatestToast())
        assertEquals(2, shopImages().size)
        assertTrue(backend.uploads.isEmpty())
    }

    @Test
    fun anOrderChangedElsewhereThatIsNotLoadedLeavesTheOrdersList() {
        val orders = tab<ManageShopOrdersFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_orders)
        await { orders.count(R.id.rv_orders) == 1 }
        // as the order details screen posts it when an order of another shop changes
        val other = """{"id":3,"price":2100000,"status":"3","cash_price":0,"shop_id":3,"shop_name":"خانه نو","user_name":"علی رضایی","created_at":"2024-11-05T16:45:00.000000Z"}"""
        // The orders tab listens for this result key; order 3 belongs to shop 3 and is not in the
        // loaded list.
        activity.supportFragmentManager.setFragmentResult(
            "fragment_result__orders__order_changed", bundleOf("fragment_result_key__orders__changed_order_model" to other)
        )
        settle(200)
        // The list still holds only order 2, so an order it had not loaded is not added.
        assertEquals(listOf(2), orders.adapter.currentList.map { it.id })
    }

    // ---------------------------------------------------------------- helpers


    private fun openShop(userId: Int, shopId: Int): ManageShopFragment {
        startAppSignedIn(userId)
        return openFromMyShops(shopId)
    }

    /** Taps the shop's card in the shops tab's "my shops" strip. */
    private fun openFromMyShops(shopId: Int): ManageShopFragment {
        // The card is found by the shop's name as the backend holds it.
        val name = backend.table("shops").first { it.int("id") == shopId }["name"] as String
        var next = 0
        var card: View? = null
        await {
            val strip = activity.findViewById<RecyclerView>(R.id.rv_my_shops)
            // Only attached children are searched, and only while the strip is shown.
            card = strip?.takeIf { it.isShown }?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { name in texts(it) } }
            // When no shown card has the name, the strip scrolls to the next position in turn and
            // the next pass of await looks again; with three items it tries positions 0, 1, 2, 0
            // and so on.
            if (card == null && strip?.adapter != null && strip.adapter!!.itemCount > 0) strip.scrollToPosition(next++ % strip.adapter!!.itemCount)
            card != null
        }
        click(card!!)
        // Returns once the shop screen and its profile tab are shown.
        return fragment<ManageShopFragment>().also { profile(it) }
    }

    /** The profile tab, once it shows the shop as the backend has it now. */
    private fun profile(manage: ManageShopFragment): ManageShopProfileFragment {
        // The shop id comes from the fragment's "shop_id" argument. The name is read now, so the
        // screen must show any change the test made to the backend.
        val name = backend.table("shops").first { it.int("id") == manage.requireArguments().getInt("shop_id") }["name"]
        await {
            val profile = manage.childFragmentManager.findFragmentById(R.id.child_fragment_container_view)
            // Both conditions are retried on each pass, so a profile still showing an old name is
            // waited out.
            profile is ManageShopProfileFragment && profile.view?.findViewById<TextView>(R.id.tv_shop_name)?.text?.toString() == name
        }
        return manage.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) as ManageShopProfileFragment
    }

    /** A row of the profile's manage part (the user-profile part of the layout has rows of the same ids). */
    private fun ManageShopProfileFragment.row(id: Int): View =
        requireView().findViewById<View>(R.id.layout_profile_manage_shop).findViewById(id)

    private inline fun <reified T : Fragment> tab(manage: ManageShopFragment, itemId: Int): T {
        // Taps the menu item's view in the bottom navigation, as a user would.
        click(manage.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).findViewById(itemId))
        // The reified T lets the wait check the child fragment's class.
        await { manage.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) is T }
        return manage.childFragmentManager.findFragmentById(R.id.child_fragment_container_view) as T
    }

    /** Shop 1's checkouts tab, as its manager sees it, with the one request of the sample data. */
    private fun openCheckouts(): ManageShopCheckoutsFragment {
        val checkouts = tab<ManageShopCheckoutsFragment>(openShop(1, 1), R.id.menu_bottom_nav_manage_shop_checkouts)
        await { checkouts.count(R.id.rv_checkout_requests) == 1 }
        return checkouts
    }

    /** Sends the new-request sheet for the main bank account and this amount; returns the sheet. */
    private fun sendCheckoutRequest(checkouts: ManageShopCheckoutsFragment, amount: String): BottomSheetDialog {
        // Opens the new-request sheet through the toolbar menu.
        menu(checkouts, R.id.menu_shop_checkout_requests__create_request)
        val sheet = shownSheet()
        val account = sheet.findViewById<AutoCompleteTextView>(R.id.actv_bank_account)!!
        // The account list loads behind a loading alert, and picking waits for both.
        await { account.adapter != null && shownAlert() == null }
        pick(account, "حساب اصلی")
        sheet.findViewById<EditText>(R.id.tiet_amount)!!.setText(amount)
        click(sheet.findViewById(R.id.btn_submit)!!)
        // The sheet is returned whether or not it closed, so callers check isShowing and field
        // errors.
        return sheet
    }

    private fun openMembers(userId: Int, shopId: Int): ManageShopMembersFragment {
        // Members are reached through the profile's members row.
        click(profile(openShop(userId, shopId)).row(R.id.cons_members))
        return fragment()
    }

    /** Waits while the clock runs, so that delayed posts (the sheets' 300 ms, async inflation) happen. */
    private inline fun <reified T : Fragment> fragment(): T {
        await { currentFragment() is T }
        return currentFragment() as T
    }

    private fun alert(type: Int): SweetAlertDialog {
        // Waits until the alert on screen is of this type, so a loading dialog or an earlier alert
        // is passed over.
        await { shownAlert()?.alertType == type }
        return shownAlert()!!
    }

    /** A tap on the row of the drop-down list that shows this text. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        // A throwaway ListView serves as the parent for the adapter's row views and as the list
        // passed to the listener.
        val list = ListView(activity).apply { adapter = field.adapter }
        // Matches either the item's text or any text in its rendered row; first throws when no row
        // matches.
        val position = (0 until field.adapter.count).first { field.adapter.getItem(it).toString().contains(text) || texts(field.adapter.getView(it, null, list)).any { t -> text in t } }
        // Calls the listener directly, as a tap on that row would, with the position as id.
        field.onItemClickListener.onItemClick(list, null, position, position.toLong())
        idle()
    }

    private fun menu(fragment: Fragment, itemId: Int) {
        // Runs the item's action through the toolbar menu, reaching the fragment's handler as a
        // tap would.
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    private fun confirm(alert: SweetAlertDialog) = click(alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button))

    private fun SweetAlertDialog.button(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BottomSheetDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * With no id, the view itself is taken as the TextInputLayout; a view of another type fails
     * the cast.
     */
    private fun View.error(id: Int = View.NO_ID): String? = (if (id == View.NO_ID) this else findViewById<View>(id)).let { (it as TextInputLayout).error?.toString() }

    /**
     * Only the rows now attached to the RecyclerView, not every item of its adapter.
     */
    private fun Fragment.rows(listId: Int): List<View> =
        requireView().findViewById<RecyclerView>(listId).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Zero while the view is gone or the list is missing or hidden, so a wait on a count also
     * waits for the list to be shown.
     */
    private fun Fragment.count(listId: Int): Int = view?.findViewById<RecyclerView>(listId)?.takeIf { it.isShown }?.adapter?.itemCount ?: 0

    /** The chooser's camera option, then the crop screen, answered as they would answer. */
    private fun takePhotoAndCrop(bytes: Int, openChooser: () -> Unit) {
        // Granted up front so that the chooser goes straight to the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        openChooser()
        click(shownSheet().findViewById(R.id.cons_open_camera)!!)
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera's result is answered as OK with an empty intent; the app then starts the crop
        // screen.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop request carries the output URI that the app later reads the image from.
        val output = UCrop.getOutput(crop)!!
        // Writes the file at that URI with bytes repeating 0 to 127 then -128 to -1, since toByte
        // wraps; the tests check only its size.
        output.toFile().writeBytes(ByteArray(bytes) { it.toByte() })
        // Answers the crop as OK with the same output URI in its result, as the crop screen does.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        idle()
    }

    /**
     * Only shop 1's images.
     */
    private fun shopImages() = backend.table("shop_images").filter { it.int("shop_id") == 1 }
    private fun product(id: Int): Record = backend.table("products").first { it.int("id") == id }
    private fun productImages(id: Int) = backend.table("product_images").filter { it.int("product_id") == id }
    /**
     * Null when the user is not a member of that shop.
     */
    private fun member(shopId: Int, userId: Int) =
        backend.table("shop_members").firstOrNull { it.int("shop_id") == shopId && it.int("user_id") == userId }
}
