// Part of the stub backend (see StubBackend.kt): the cart and orders.
package ir.eldeza.atma.stub

// Order statuses as the app's OrderStatuses reads them; there is no status 1.
private const val CREATED = "0"
private const val CANCELED = "2"
private const val CLOSED = "3"
private const val WAIT_FOR_SHOP_CONFIRM = "4"

fun StubBackend.cartAndOrderRoutes() {
    get("basket") {
        val products = table("baskets").filter { it.int("user_id") == userId }.mapNotNull { row ->
            productOf(row.int("product_id"))?.let { productView(it, it["price"], row["count"]) }
        }
        ok(linkedMapOf("wallet" to user!!["_wallet"], "products" to products))
    }

    post("basket/remove") {
        table("baskets").removeAll { it.int("user_id") == userId }
        ok(message = "سبد خرید خالی شد")
    }

    post("order/basket") {
        val rows = table("baskets").filter { it.int("user_id") == userId }
        if (rows.isEmpty()) return@post fail("سبد خرید شما خالی است")
        val products = rows.map { productOf(it.int("product_id"))!! to it.int("count") }
        val shopIds = products.map { it.first.int("shop_id") }.distinct()
        if (shopIds.size > 1) return@post fail("محصولات سبد خرید باید از یک فروشگاه باشند")
        val items = products.map { (product, count) ->
            linkedMapOf("product_id" to product["id"], "price" to product.int("price"), "count" to count)
        }
        val order = newOrder(userId!!, shopIds.single(), items.sumOf { it["price"] as Int * it["count"] as Int }, items)
        table("baskets").removeAll(rows)
        ok(mapOf("order_id" to order["id"]), "سفارش شما ثبت شد")
    }

    get("order") {
        val orders = table("orders").filter { it.int("user_id") == userId }.sortedByDescending { it.int("id") }
        ok(pagedData = page(orders.map { orderView(it) }, pageNumber(), "order"))
    }

    get("order/{invoiceId}") {
        val order = orderOf(param("invoiceId")) ?: return@get fail(NO_ORDER)
        if (order.int("user_id") != userId && !isMemberOf(userId, order.int("shop_id"))) return@get fail(NO_ORDER)
        val items = (order["items"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>()
        ok(
            linkedMapOf(
                "order" to orderView(order),
                "basket_products" to items.mapNotNull { item ->
                    productOf(item.int("product_id"))?.let { productView(it, item["price"], item["count"]) }
                },
                "wallet" to user!!["_wallet"],
                "shop" to shopOf(order.int("shop_id")),
                "user" to user(order.int("user_id"))
            )
        )
    }

    post("order/{invoiceId}/pay") {
        val order = orderOf(param("invoiceId"))?.takeIf { it.int("user_id") == userId } ?: return@post fail(NO_ORDER)
        if (order["status"] != CREATED) return@post fail("این فاکتور قابل پرداخت نیست")
        val user = user!!
        val price = order.int("price")
        if (intField("cash_pay") == 1) {
            // the wallet pays what it holds; the shop confirms that it got the rest in cash
            val fromWallet = minOf(user.int("_wallet"), price)
            if (fromWallet > 0) moveUserWallet(user, -fromWallet, "پرداخت سفارش #${order["id"]}")
            order["cash_price"] = price - fromWallet
            order["status"] = WAIT_FOR_SHOP_CONFIRM
            return@post ok(message = "پرداخت نقدی ثبت شد و در انتظار تایید فروشگاه است")
        }
        if (user.int("_wallet") < price) return@post fail("موجودی کیف پول شما کافی نیست")
        moveUserWallet(user, -price, "پرداخت سفارش #${order["id"]}")
        creditShop(order, price)
        order["status"] = CLOSED
        ok(message = "فاکتور با موفقیت پرداخت شد")
    }

    post("order/{invoiceId}/cancel") {
        val order = orderOf(param("invoiceId"))?.takeIf { it.int("user_id") == userId } ?: return@post fail(NO_ORDER)
        if (order["status"] != CREATED) return@post fail("فقط فاکتور در انتظار پرداخت لغو می‌شود")
        order["status"] = CANCELED
        ok(message = "فاکتور لغو شد")
    }

    post("manage/shop/{shopId}/order/{orderId}/confirm") {
        val shopId = param("shopId")
        if (!isMemberOf(userId, shopId)) return@post fail("شما به این فروشگاه دسترسی ندارید")
        val order = orderOf(param("orderId"))?.takeIf { it.int("shop_id") == shopId } ?: return@post fail(NO_ORDER)
        if (order["status"] != WAIT_FOR_SHOP_CONFIRM) return@post fail("این سفارش در انتظار تایید نیست")
        creditShop(order, order.int("price") - order.int("cash_price"))
        order["status"] = CLOSED
        ok(message = "سفارش تایید شد")
    }
}

private const val NO_ORDER = "سفارش پیدا نشد"

private fun StubBackend.productOf(id: Int): Record? = table("products").firstOrNull { it.int("id") == id }

private fun StubBackend.shopOf(id: Int): Record? = table("shops").firstOrNull { it.int("id") == id }

private fun StubBackend.orderOf(id: Int): Record? = table("orders").firstOrNull { it.int("id") == id }

private fun StubBackend.isMemberOf(userId: Int?, shopId: Int): Boolean =
    table("shop_members").any { it.int("user_id") == userId && it.int("shop_id") == shopId }

/** A new order in state "created", which the user pays or cancels. */
fun StubBackend.newOrder(userId: Int, shopId: Int, price: Int, items: List<Map<String, Any?>>): Record {
    val order: Record = linkedMapOf(
        "id" to nextId("orders"), "user_id" to userId, "shop_id" to shopId, "price" to price, "cash_price" to 0,
        "status" to CREATED, "created_at" to now(), "items" to items
    )
    table("orders").add(order)
    return order
}

/** Changes a user's wallet by amount (negative to take) and records the transaction. */
fun StubBackend.moveUserWallet(user: Record, amount: Int, description: String) {
    user["_wallet"] = user.int("_wallet") + amount
    table("transactions").add(
        linkedMapOf(
            "id" to nextId("transactions"), "user_id" to user["id"], "price" to amount,
            "description" to description, "created_at" to now()
        )
    )
}

private fun StubBackend.creditShop(order: Record, amount: Int) {
    if (amount == 0) return
    val shop = shopOf(order.int("shop_id"))!!
    shop["_wallet"] = shop.int("_wallet") + amount
    table("shop_transactions").add(
        linkedMapOf(
            "id" to nextId("shop_transactions"), "shop_id" to shop["id"], "price" to amount,
            "description" to "فروش سفارش #${order["id"]}", "created_at" to now()
        )
    )
}

/** A product as CartProductModel reads it: the product and its count under pivot. */
private fun productView(product: Record, price: Any?, count: Any?): Map<String, Any?> = linkedMapOf(
    "id" to product["id"], "name" to product["name"], "description" to product["description"], "price" to price,
    "active" to product["active"], "shop_id" to product["shop_id"], "first_image_url" to product["first_image_url"],
    "pivot" to mapOf("count" to count)
)

/** An order as OrderModel reads it. */
private fun StubBackend.orderView(order: Record): Map<String, Any?> {
    val customer = user(order.int("user_id"))
    return linkedMapOf(
        "id" to order["id"], "price" to order["price"], "status" to order["status"], "cash_price" to order["cash_price"],
        "shop_id" to order["shop_id"], "shop_name" to shopOf(order.int("shop_id"))?.get("name"),
        "user_name" to "${customer?.get("first_name")} ${customer?.get("last_name")}", "created_at" to order["created_at"]
    )
}
