/*
 * Checks adding products to the basket from a shop page, both through the product details screen
 * and through a row's add button. This includes the error alert shown when the basket already
 * holds another shop's product. Each test opens shop 1 from the shops list, waits for its two
 * products, and reads the result back from the backend's `baskets` table as (product id, count)
 * pairs. Row lookup goes by the first text of each visible child, so only rows on screen can be
 * found.
 */
package ir.eldeza.atma.shops

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.eldeza.atma.R
import ir.eldeza.atma.main.profile.ShopProfileFragment
import ir.eldeza.atma.main.shops.product_details.ProductDetailsFragment
import ir.eldeza.atma.stub.int
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J16 product details and J17 add to cart from a row, with the force retry they share. */
class CartFromShopTest : ShopsTestBase() {

    /** The shop page of shop 1, its products listed. */
    private fun openShopOne(userId: Int): RecyclerView {
        // Shop 1 is the first row of the shops list. The short settles let the list finish its
        // layout before it is tapped or read.
        val rows = openShops(userId).list(R.id.rv_shops)
        settle(200)
        click(rows.getChildAt(0))
        val page = waitForFragment<ShopProfileFragment>()
        val products = page.requireView().findViewById<RecyclerView>(R.id.rv_products)
        waitUntil { products.adapter!!.itemCount == 2 }
        settle(200)
        return products
    }

    private fun RecyclerView.row(name: String): View =
        (0 until childCount).map { getChildAt(it) }.first { texts(it).first() == name }

    /**
     * Keeps only the given user's basket rows, as (product id, count) pairs in table order.
     */
    private fun basket(userId: Int) = backend.table("baskets").filter { it.int("user_id") == userId }
        .map { it.int("product_id") to it.int("count") }

    private fun openDetails(products: RecyclerView, name: String): View {
        click(products.row(name))
        val details = waitForFragment<ProductDetailsFragment>()
        waitUntil { texts(details.requireView()).contains(name) }
        return details.requireView()
    }

    @Test
    fun productDetailsAddsThenUpdatesTheCart() {
        val view = openDetails(openShopOne(1), "پیراهن مردانه")
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rv_images).adapter!!.itemCount)
        assertTrue(texts(view).contains("پیراهن نخی آستین بلند"))

        click(view.findViewById(R.id.crd_plus))
        // Two taps raise the counter from 1 to 3, and the whole count goes into the basket in one
        // request.
        click(view.findViewById(R.id.crd_plus))
        click(view.findViewById(R.id.btn_add_to_cart))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertEquals(listOf(1 to 3), basket(1))

        // the counter now starts from the basket: one less sends -1
        click(view.findViewById(R.id.crd_minus))
        click(view.findViewById(R.id.btn_add_to_cart))
        waitUntil { basket(1) == listOf(1 to 2) }
    }

    @Test
    fun aProductRowAddsOneToTheCart() {
        val products = openShopOne(1)
        click(products.row("شلوار جین").findViewById(R.id.crd_add_to_cart))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertEquals(listOf(2 to 1), basket(1))
    }

    @Test
    fun aProductOfAnotherShopEmptiesTheBasketOnlyWhenConfirmed() {
        // user 2's basket holds a product of shop 2
        val products = openShopOne(2)
        click(products.row("شلوار جین").findViewById(R.id.crd_add_to_cart))
        val refused = waitForAlert(SweetAlertDialog.ERROR_TYPE)
        assertTrue(refused.titleText.contains("فروشگاه دیگری"))
        click(refused.findViewById(R.id.cancel_button))
        settle()
        // Cancelling the error alert leaves user 2's basket as it was, with product 4 counted
        // twice.
        assertEquals(listOf(4 to 2), basket(2))

        val view = openDetails(products, "پیراهن مردانه")
        click(view.findViewById(R.id.btn_add_to_cart))
        // Confirming the same error alert empties the basket before the add. Afterwards the basket
        // holds only product 1, with a count of 1.
        click(waitForAlert(SweetAlertDialog.ERROR_TYPE).findViewById(R.id.confirm_button))
        waitForAlert(SweetAlertDialog.SUCCESS_TYPE)
        assertEquals(listOf(1 to 1), basket(2))
    }
}
