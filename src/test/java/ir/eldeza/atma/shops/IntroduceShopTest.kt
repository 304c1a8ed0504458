/*
 * Drives the shop-introduction bottom sheet end to end against the stub backend. The sheet is
 * built with create and shown directly. The test checks that focusing a field expands the sheet,
 * that an empty submit flags the required fields, that changing the province clears the city
 * picked under it, and that out-of-range or non-numeric values are refused. After each refused
 * submit, the backend's become_requests table must still be empty. Once every value is valid,
 * exactly one request is stored, a success alert appears and the sheet closes.
 */
package ir.eldeza.atma.shops

import android.widget.AutoCompleteTextView
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import ir.eldeza.atma.R
import ir.eldeza.atma.main.shops.IntroduceShopModalBottomSheet
import ir.eldeza.atma.stub.int
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J18: the sheet that introduces a shop (nothing opens it: shown through its create). */
class IntroduceShopTest : ShopsTestBase() {

    @Test
    fun introduceAShop() {
        startAppSignedIn(1)
        IntroduceShopModalBottomSheet.create(activity).show()
        val sheet = shownSheet()
        // Both helpers use !! so that a wrong view id fails the test right there rather than later
        // on a null.
        fun field(id: Int) = sheet.findViewById<EditText>(id)!!
        fun error(id: Int) = sheet.findViewById<TextInputLayout>(id)!!.error

        // the phone field expands the sheet, as the other fields do
        assertTrue(sheet.behavior.state != BottomSheetBehavior.STATE_EXPANDED)
        field(R.id.tiet_shop_phone).requestFocus()
        // The sheet's state does not change at the moment of the focus request, so it is polled
        // with waitUntil.
        waitUntil { sheet.behavior.state == BottomSheetBehavior.STATE_EXPANDED }

        // the form's checks stop an empty request
        click(sheet.findViewById(R.id.btn_request)!!)
        // Only these five layouts must show an error on an empty submit; the test puts no such
        // demand on address, days, hours, coordinates, manager name or description.
        listOf(R.id.til_shop_name, R.id.til_province, R.id.til_city, R.id.til_shop_phone, R.id.til_shop_manager_phone)
            .forEach { assertFalse(error(it).isNullOrEmpty()) }
        assertTrue(backend.table("become_requests").isEmpty())

        field(R.id.tiet_shop_name).setText("کافه نارنج")
        // a new province clears the city picked under the old one
        pick(sheet.findViewById<AutoCompleteTextView>(R.id.actv_province)!!, "اصفهان")
        pick(sheet.findViewById<AutoCompleteTextView>(R.id.actv_city)!!, "کاشان")
        // Typing a partial province and then picking a different one stands in for the user
        // changing their mind, which must clear the city chosen under the first province.
        field(R.id.actv_province).setText("ته")
        pick(sheet.findViewById<AutoCompleteTextView>(R.id.actv_province)!!, "تهران")
        click(sheet.findViewById(R.id.btn_request)!!)
        // The city was cleared by the new province, so this submit flags the city again.
        assertFalse(error(R.id.til_city).isNullOrEmpty())
        pick(sheet.findViewById<AutoCompleteTextView>(R.id.actv_city)!!, "شهریار")
        field(R.id.tiet_shop_address).setText("شهریار، خیابان ولیعصر، پلاک ۴")
        field(R.id.tiet_shop_service_days).setText("شنبه تا پنجشنبه")
        field(R.id.tiet_shop_service_hours).setText("۹ تا ۲۱")
        field(R.id.tiet_shop_longitude).setText("51.06")
        field(R.id.tiet_shop_phone).setText("02165001234")
        field(R.id.tiet_shop_manager_name).setText("رضا نادری")
        field(R.id.tiet_shop_manager_phone).setText("09121112233")
        field(R.id.tiet_description).setText("قهوه و کیک خانگی")
        // a percent past the integer range and a latitude that is not a number are refused
        field(R.id.tiet_shop_percent).setText("3000000000")
        field(R.id.tiet_shop_latitude).setText("-")
        click(sheet.findViewById(R.id.btn_request)!!)
        assertFalse(error(R.id.til_shop_percent).isNullOrEmpty())
        assertFalse(error(R.id.til_shop_latitude).isNullOrEmpty())
        assertTrue(backend.table("become_requests").isEmpty())
        field(R.id.tiet_shop_percent).setText("10")
        field(R.id.tiet_shop_latitude).setText("35.66")
        click(sheet.findViewById(R.id.btn_request)!!)

        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        // After a successful submit, the city field keeps no error left over from the earlier
        // refused submit.
        assertNull(error(R.id.til_city))
        val request = backend.table("become_requests").single()
        assertEquals("کافه نارنج", request["name"])
        // Province and city are stored as ids, 7 and 2 being the stub's ids for the pair picked
        // last, and the percent field is stored as offer.
        assertEquals(listOf(7, 2, 10), listOf(request.int("province"), request.int("city"), request.int("offer")))
        assertEquals("09121112233", request["shopAdminMobile"])
        // On success the sheet dismisses itself.
        assertFalse(sheet.isShowing)
    }
}
