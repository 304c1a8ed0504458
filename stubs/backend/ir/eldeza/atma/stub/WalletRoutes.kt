// Part of the stub backend (see StubBackend.kt): the wallet, charging and its payment page.
package ir.eldeza.atma.stub

fun StubBackend.walletRoutes() {
    get("wallet") {
        val transactions = table("transactions").filter { it.int("user_id") == userId }
            .sortedByDescending { it.int("id") }
            .map { linkedMapOf("id" to it["id"], "price" to it["price"], "description" to it["description"], "created_at" to it["created_at"]) }
        ok(mapOf("wallet" to user!!["_wallet"]), pagedData = page(transactions, pageNumber(), "wallet"))
    }

    // A payment of the gateway stand-in, kept unpaid: only its page (below) is ever shown.
    get("wallet/charge") {
        val price = query["price"]?.toIntOrNull() ?: 0
        if (price <= 0) return@get fail("مبلغ شارژ نامعتبر است")
        val payment: Record = linkedMapOf(
            "id" to nextId("payments"), "user_id" to userId, "price" to price, "paid" to false,
            "back_url" to query["back_url"], "created_at" to now()
        )
        table("payments").add(payment)
        ok(mapOf("link" to "$root${StubBackend.API}pay/${payment["id"]}"))
    }

    // The payment gateway's page. A stand-in for a billing service: it takes no payment, credits
    // nothing and answers that the payment was not made, with the app's return link (status 0).
    get("pay/{id}", auth = false) {
        val payment = table("payments").firstOrNull { it.int("id") == param("id") }
            ?: return@get StubBackend.Reply(404, "text/plain", ByteArray(0))
        val back = payment.string("back_url").orEmpty()
            .replace("{id}", payment["id"].toString()).replace("{status}", "0")
        StubBackend.Reply(
            200, "text/html; charset=utf-8",
            "<html><body><p>پرداخت انجام نشد</p><a href=\"$back\">بازگشت</a></body></html>".toByteArray()
        )
    }

    // Offline payment: a created order for that shop and price, which the user then pays.
    post("order") {
        val price = intField("price") ?: 0
        val shopId = intField("shop_id")
        if (table("shops").none { it.int("id") == shopId }) return@post fail("فروشگاه پیدا نشد")
        if (price <= 0) return@post fail("مبلغ پرداختی باید بیشتر از صفر باشد")
        ok(mapOf("order_id" to newOrder(userId!!, shopId!!, price, emptyList())["id"]), "فاکتور ایجاد شد")
    }
}
