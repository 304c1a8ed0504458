// Part of the stub backend (see StubBackend.kt): the shops home, shops, products and the lists of
// provinces, cities and industries.
package ir.eldeza.atma.stub

fun StubBackend.shopRoutes() {
    // Provinces and cities are places of one id space: a city_id that names a province (sent when
    // no city is picked) stands for the province's cities.
    get("home") {
        val cityId = query["city_id"]?.toIntOrNull()
        val cityIds = table("cities").filter { it.int("province_id") == cityId }.map { it.int("id") }.ifEmpty { listOf(cityId) }
        val industryId = query["industry_id"]?.toIntOrNull()
        val search = query["search"].orEmpty().trim()
        val shops = table("shops").filter {
            (cityId == null || it.intOrNull("city") in cityIds) &&
                (industryId == null || it.intOrNull("industry") == industryId) &&
                (search.isEmpty() || (it.string("name").orEmpty()).contains(search, ignoreCase = true))
        }
        val paged = page(shops, pageNumber(), "home")
        val myShops = table("shop_members").filter { it.int("user_id") == userId }.mapNotNull { member ->
            table("shops").firstOrNull { it.int("id") == member.int("shop_id") }?.let { shop ->
                shop + ("pivot" to mapOf("user_id" to userId, "shop_id" to shop["id"], "role" to member["role"]))
            }
        }
        ok(
            linkedMapOf(
                "alert" to settings["alert"], "shops" to paged, "sliders" to table("sliders"),
                "user" to myShops, "user_type" to user!!["type"]
            ),
            pagedData = paged
        )
    }

    get("shops-list") {
        ok(mapOf("shops" to table("shops")))
    }

    get("city") {
        ok(table("provinces"))
    }

    get("provinces-industries") {
        ok(mapOf("industries" to table("industries"), "provinces" to table("provinces")))
    }

    get("provinces-industries/{provinceId}") {
        val provinceId = param("provinceId")
        if (table("provinces").none { it.int("id") == provinceId }) return@get fail("استان یافت نشد")
        ok(mapOf("cities" to table("cities").filter { it.int("province_id") == provinceId }))
    }

    // The shop and, paged, its active products; role is the caller's place in the shop, if any.
    get("shop/{shopId}") {
        val shop = shop(param("shopId")) ?: return@get fail(NO_SHOP)
        val products = table("products").filter { it.int("shop_id") == shop.int("id") && it.int("active") == 1 }
        val role = table("shop_members").firstOrNull { it.int("shop_id") == shop.int("id") && it.int("user_id") == userId }
        val paged = page(products, pageNumber(), "shop/${shop["id"]}")
        ok(mapOf("shop" to shop, "role" to role?.get("role")), pagedData = paged)
    }

    get("product/{productId}") {
        val product = product(param("productId")) ?: return@get fail(NO_PRODUCT)
        val row = basketRow(userId!!, product.int("id"))
        ok(
            linkedMapOf(
                "has_basket" to (row != null), "count_basket" to (row?.int("count") ?: 0), "product" to product,
                "images" to table("product_images").filter { it.int("product_id") == product.int("id") }
                    .map { mapOf("id" to it["id"], "full_url" to it["full_url"]) }
            )
        )
    }

    // Adds the signed count to the caller's row of this product; a row that reaches 0 goes. The
    // basket holds one shop's products: another shop's product is refused unless force=1, which
    // empties the basket first.
    post("basket/change") {
        val product = product(intField("product_id")) ?: return@post fail(NO_PRODUCT)
        val count = intField("count") ?: return@post fail("تعداد نامعتبر است")
        val baskets = table("baskets")
        val mine = baskets.filter { it.int("user_id") == userId }
        val shopOf = { row: Record -> table("products").firstOrNull { it.int("id") == row.int("product_id") }?.int("shop_id") }
        if (mine.any { shopOf(it) != product.int("shop_id") }) {
            if (intField("force") != 1)
                return@post fail("سبد خرید شما محصولاتی از فروشگاه دیگری دارد. با ادامه، سبد خرید قبلی خالی می‌شود")
            baskets.removeAll(mine)
        }
        val row = basketRow(userId!!, product.int("id"))
        val newCount = (row?.int("count") ?: 0) + count
        when {
            newCount <= 0 -> row?.let { baskets.remove(it) }
            row == null -> baskets.add(linkedMapOf("user_id" to userId, "product_id" to product.int("id"), "count" to newCount))
            else -> row["count"] = newCount
        }
        ok(message = if (newCount <= 0) "محصول از سبد خرید حذف شد" else "سبد خرید به روز شد")
    }

    post("become") {
        val province = intField("province")
        val city = table("cities").firstOrNull { it.int("id") == intField("city") && it.int("province_id") == province }
            ?: return@post fail("شهر انتخاب شده در این استان نیست")
        if (field("name").isNullOrBlank() || field("mobile").isNullOrBlank()) return@post fail("نام و تلفن فروشگاه لازم است")
        table("become_requests").add(
            linkedMapOf(
                "id" to nextId("become_requests"), "user_id" to userId, "name" to field("name"), "province" to province,
                "city" to city["id"], "address" to field("address"), "days" to field("days"), "hour" to field("hour"),
                "offer" to intField("offer"), "lat" to field("lat"), "lng" to field("lng"), "mobile" to field("mobile"),
                "admin" to field("admin"), "shopAdminMobile" to field("shopAdminMobile"),
                "description" to field("description"), "created_at" to now()
            )
        )
        ok(message = "درخواست شما ثبت شد و پس از بررسی با شما تماس گرفته می‌شود")
    }
}

private const val NO_SHOP = "فروشگاه یافت نشد"
private const val NO_PRODUCT = "محصول یافت نشد"

private fun StubBackend.shop(id: Int?): Record? = table("shops").firstOrNull { it.int("id") == id }

/** A product that customers can see and buy: inactive ones are hidden from them. */
private fun StubBackend.product(id: Int?): Record? =
    table("products").firstOrNull { it.int("id") == id && it.int("active") == 1 }

private fun StubBackend.basketRow(userId: Int, productId: Int): Record? =
    table("baskets").firstOrNull { it.int("user_id") == userId && it.int("product_id") == productId }
