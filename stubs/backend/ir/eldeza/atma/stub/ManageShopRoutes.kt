// Part of the stub backend (see StubBackend.kt): managing a shop. Every route here answers only a
// member of the shop (shop_members); anyone else gets status "0". The confirm of an order is in
// CartOrderRoutes.kt.
package ir.eldeza.atma.stub

private const val MAX_IMAGE_BYTES = 2 * 1024 * 1024

fun StubBackend.manageShopRoutes() {
    // The profile tab and the products tab share this path: the profile reads data, the products
    // tab its paged_data.
    manage("GET", "manage/shop/{shopId}") { shop, member ->
        val city = table("cities").firstOrNull { it.int("id") == shop.intOrNull("city") }
        val products = table("products").filter { it.int("shop_id") == shop.int("id") }.sortedByDescending { it.int("id") }
        ok(
            linkedMapOf(
                "shop" to shop, "images" to shopImages(shop.int("id")), "role" to member["role"],
                "industry_name" to table("industries").firstOrNull { it.int("id") == shop.intOrNull("industry") }?.get("name"),
                "province_name" to table("provinces").firstOrNull { it.int("id") == city?.intOrNull("province_id") }?.get("name"),
                "city_name" to city?.get("name"),
                "province_id" to (city?.intOrNull("province_id") ?: 0)
            ),
            pagedData = page(products, pageNumber(), "manage/shop/${shop["id"]}")
        )
    }

    manage("POST", "manage/shop/{shopId}") { shop, _ ->
        val name = field("name").orEmpty().trim()
        val city = intField("city")
        val industry = intField("industry")
        if (name.length < 2) return@manage fail("نام فروشگاه را درست وارد کنید")
        if (table("cities").none { it.int("id") == city }) return@manage fail("شهر انتخاب شده معتبر نیست")
        if (table("industries").none { it.int("id") == industry }) return@manage fail("صنف انتخاب شده معتبر نیست")
        if (field("address").orEmpty().isBlank()) return@manage fail("آدرس فروشگاه را وارد کنید")
        // The app sends -1 for an empty coordinate
        fun coordinate(key: String) = field(key)?.takeIf { it.toDoubleOrNull().let { d -> d != null && d != -1.0 } }
        shop.putAll(
            mapOf(
                "name" to name, "city" to city, "industry" to industry, "address" to field("address")!!.trim(),
                "latitude" to coordinate("latitude"), "longitude" to coordinate("longitude"),
                "mobile" to field("mobile"), "description" to field("description")?.ifBlank { null }
            )
        )
        ok(message = "اطلاعات فروشگاه ویرایش شد")
    }

    manage("POST", "manage/shop/{shopId}/add-image") { shop, _ ->
        val id = nextImageId()
        val url = storeImage("shop-${shop["id"]}-$id") ?: return@manage fail(IMAGE_ERROR)
        table("shop_images").add(linkedMapOf("id" to id, "shop_id" to shop["id"], "full_url" to url))
        if (shop["first_image_url"] == null) shop["first_image_url"] = url
        ok(message = "تصویر اضافه شد")
    }

    // Removes a shop image or an image of one of the shop's products: the app sends both here.
    manage("POST", "manage/shop/{shopId}/remove-image/{imageId}") { shop, _ ->
        val imageId = param("imageId")
        val shopImage = table("shop_images").firstOrNull { it.int("id") == imageId && it.int("shop_id") == shop.int("id") }
        if (shopImage != null) {
            table("shop_images").remove(shopImage)
            if (shop["first_image_url"] == shopImage["full_url"])
                shop["first_image_url"] = shopImages(shop.int("id")).firstOrNull()?.get("full_url")
            return@manage ok(message = "تصویر حذف شد")
        }
        val productImage = table("product_images").firstOrNull { image ->
            image.int("id") == imageId && shopProduct(shop, image.int("product_id")) != null
        } ?: return@manage fail("تصویر یافت نشد")
        table("product_images").remove(productImage)
        val product = shopProduct(shop, productImage.int("product_id"))!!
        product["first_image_url"] = productImages(product.int("id")).firstOrNull()?.get("full_url")
        ok(message = "تصویر حذف شد")
    }

    manage("POST", "manage/shop/{shopId}/new-product") { shop, _ ->
        checkProduct()?.let { return@manage fail(it) }
        val product: Record = linkedMapOf(
            "id" to nextId("products"), "name" to field("name")!!.trim(),
            "description" to field("description")?.ifBlank { null }, "price" to intField("price"),
            "active" to 1, "shop_id" to shop["id"], "first_image_url" to null
        )
        table("products").add(product)
        ok(linkedMapOf("product" to product, "images" to emptyList<Any>()), "محصول اضافه شد")
    }

    manage("GET", "manage/shop/{shopId}/{productId}") { shop, _ ->
        val product = shopProduct(shop, params["productId"]?.toIntOrNull()) ?: return@manage fail(NO_PRODUCT)
        ok(linkedMapOf("product" to product, "images" to productImages(product.int("id"))))
    }

    manage("POST", "manage/shop/{shopId}/{productId}") { shop, _ ->
        val product = shopProduct(shop, params["productId"]?.toIntOrNull()) ?: return@manage fail(NO_PRODUCT)
        checkProduct()?.let { return@manage fail(it) }
        product["name"] = field("name")!!.trim()
        product["price"] = intField("price")
        product["description"] = field("description")?.ifBlank { null }
        ok(linkedMapOf("product" to product, "images" to productImages(product.int("id"))), "محصول ویرایش شد")
    }

    manage("POST", "manage/shop/{shopId}/{productId}/add-image") { shop, _ ->
        val product = shopProduct(shop, params["productId"]?.toIntOrNull()) ?: return@manage fail(NO_PRODUCT)
        val id = nextImageId()
        val url = storeImage("product-${product["id"]}-$id") ?: return@manage fail(IMAGE_ERROR)
        table("product_images").add(linkedMapOf("id" to id, "product_id" to product["id"], "full_url" to url))
        if (product["first_image_url"] == null) product["first_image_url"] = url
        ok(message = "تصویر اضافه شد")
    }

    manage("POST", "manage/shop/{shopId}/{productId}/active") { shop, _ ->
        val product = shopProduct(shop, params["productId"]?.toIntOrNull()) ?: return@manage fail(NO_PRODUCT)
        product["active"] = if (product.int("active") == 1) 0 else 1
        ok(
            mapOf("product" to product),
            if (product.int("active") == 1) "محصول فعال شد" else "محصول غیرفعال شد"
        )
    }

    manage("GET", "manage/shop/{shopId}/members") { shop, _ ->
        val members = table("shop_members").filter { it.int("shop_id") == shop.int("id") }.mapNotNull { pivot ->
            user(pivot.int("user_id"))?.let { it + ("pivot" to pivot) }
        }
        ok(mapOf("members" to members))
    }

    manage("POST", "manage/shop/{shopId}/add-member") { shop, _ ->
        val user = userByMobile(field("mobile").orEmpty()) ?: return@manage fail("کاربری با این شماره ثبت نام نشده است")
        val role = field("role")?.takeIf { it == "1" || it == "2" } ?: return@manage fail("نقش انتخاب شده معتبر نیست")
        if (memberOf(shop, user.int("id")) != null) return@manage fail("این کاربر عضو فروشگاه است")
        table("shop_members").add(linkedMapOf("shop_id" to shop["id"], "user_id" to user["id"], "role" to role, "sms" to 0))
        ok(message = "عضو به فروشگاه اضافه شد")
    }

    manage("POST", "manage/shop/{shopId}/remove-member") { shop, _ ->
        val memberId = intField("user_id")
        if (memberId == userId) return@manage fail("شما نمی‌توانید خودتان را حذف کنید")
        val member = memberOf(shop, memberId) ?: return@manage fail(NO_MEMBER)
        table("shop_members").remove(member)
        ok(message = "عضو از فروشگاه حذف شد")
    }

    manage("POST", "manage/shop/{shopId}/sms-member") { shop, _ ->
        val member = memberOf(shop, intField("user_id")) ?: return@manage fail(NO_MEMBER)
        member["sms"] = if (member.intOrNull("sms") == 1) 0 else 1
        ok(message = if (member.int("sms") == 1) "پیامک برای این عضو فعال شد" else "پیامک برای این عضو غیرفعال شد")
    }

    // Pays a member from the shop's wallet into the member's wallet.
    manage("POST", "manage/shop/{shopId}/checkout-member") { shop, _ ->
        val price = intField("price") ?: 0
        val member = memberOf(shop, intField("member_id")) ?: return@manage fail(NO_MEMBER)
        if (price < 1) return@manage fail("مبلغ را درست وارد کنید")
        if (price > available(shop)) return@manage fail(NO_BALANCE)
        val user = user(member.int("user_id"))!!
        shop["_wallet"] = shop.int("_wallet") - price
        user["_wallet"] = user.int("_wallet") + price
        table("member_checkouts").add(
            linkedMapOf("id" to nextId("member_checkouts"), "shop_id" to shop["id"], "user_id" to user["id"], "price" to price, "created_at" to now())
        )
        table("shop_transactions").add(
            linkedMapOf("id" to nextId("shop_transactions"), "shop_id" to shop["id"], "price" to -price, "description" to "پرداخت به ${user["first_name"]} ${user["last_name"]}", "created_at" to now())
        )
        table("transactions").add(
            linkedMapOf("id" to nextId("transactions"), "user_id" to user["id"], "price" to price, "description" to "پرداخت از ${shop["name"]}", "created_at" to now())
        )
        ok(message = "مبلغ به حساب عضو پرداخت شد")
    }

    manage("GET", "manage/shop/{shopId}/bank-account") { shop, _ ->
        ok(mapOf("bank_accounts" to table("bank_accounts").filter { it.int("shop_id") == shop.int("id") }))
    }

    manage("POST", "manage/shop/{shopId}/bank-account") { shop, _ ->
        val name = field("name").orEmpty().trim()
        val owner = field("owner").orEmpty().trim()
        val card = field("card_number").orEmpty()
        val sheba = field("sheba").orEmpty()
        if (name.isEmpty() || owner.isEmpty()) return@manage fail("نام حساب و صاحب حساب را وارد کنید")
        if (!card.matches(Regex("\\d{16}"))) return@manage fail("شماره کارت معتبر نیست")
        if (!sheba.matches(Regex("IR\\d{24}"))) return@manage fail("شماره شبا معتبر نیست")
        table("bank_accounts").add(
            linkedMapOf("id" to nextId("bank_accounts"), "shop_id" to shop["id"], "name" to name, "owner" to owner, "card_number" to card, "sheba" to sheba)
        )
        ok(message = "حساب بانکی اضافه شد")
    }

    manage("POST", "manage/shop/{shopId}/bank-account/remove") { shop, _ ->
        val account = bankAccount(shop, intField("bank_account_id")) ?: return@manage fail("حساب بانکی یافت نشد")
        table("bank_accounts").remove(account)
        ok(message = "حساب بانکی حذف شد")
    }

    manage("POST", "manage/shop/{shopId}/checkout-request") { shop, _ ->
        val price = intField("price") ?: 0
        val account = bankAccount(shop, intField("bank_account_id")) ?: return@manage fail("حساب بانکی یافت نشد")
        val minimum = settings.int("minimum_checkout")
        if (price < minimum) return@manage fail("حداقل مبلغ تسویه $minimum تومان است")
        if (price > available(shop)) return@manage fail(NO_BALANCE)
        table("checkout_requests").add(
            linkedMapOf(
                "id" to nextId("checkout_requests"), "shop_id" to shop["id"], "price" to price, "bank_account_id" to account["id"],
                "bank_account_name" to account["name"], "status" to "0", "receipt" to null, "created_at" to now()
            )
        )
        ok(message = "درخواست تسویه ثبت شد")
    }

    manage("GET", "manage/shop/{shopId}/checkout-requests") { shop, member ->
        val requests = table("checkout_requests").filter { it.int("shop_id") == shop.int("id") }.sortedByDescending { it.int("id") }
            .map { request ->
                request + ("bank_account_name" to (request["bank_account_name"]
                    ?: table("bank_accounts").firstOrNull { it.int("id") == request.int("bank_account_id") }?.get("name") ?: "-"))
            }
        val paged = page(requests, pageNumber(), "manage/shop/${shop["id"]}/checkout-requests")
        ok(mapOf("role" to member["role"], "checkout_requests" to paged["data"]), pagedData = paged)
    }

    manage("GET", "manage/shop/{shopId}/orders") { shop, member ->
        val orders = table("orders").filter { it.int("shop_id") == shop.int("id") }.sortedByDescending { it.int("id") }
            .map { order ->
                val buyer = user(order.int("user_id"))
                linkedMapOf(
                    "id" to order["id"], "price" to order["price"], "status" to order["status"], "cash_price" to order["cash_price"],
                    "shop_id" to order["shop_id"], "shop_name" to shop["name"],
                    "user_name" to "${buyer?.get("first_name") ?: ""} ${buyer?.get("last_name") ?: ""}".trim(),
                    "created_at" to order["created_at"]
                )
            }
        ok(mapOf("role" to member["role"]), pagedData = page(orders, pageNumber(), "manage/shop/${shop["id"]}/orders"))
    }

    manage("GET", "manage/shop/{shopId}/wallet") { shop, _ ->
        val transactions = table("shop_transactions").filter { it.int("shop_id") == shop.int("id") }.sortedByDescending { it.int("id") }
        ok(mapOf("wallet" to shop["_wallet"]), pagedData = page(transactions, pageNumber(), "manage/shop/${shop["id"]}/wallet"))
    }
}

private const val NO_PRODUCT = "محصول یافت نشد"
private const val NO_MEMBER = "این کاربر عضو فروشگاه نیست"
private const val NO_BALANCE = "موجودی فروشگاه کافی نیست"
private const val IMAGE_ERROR = "تصویر ارسال نشد یا حجم آن بیش از ۲ مگابایت است"

/** A route of one shop: answers only a member of the shop, with the shop and the membership. */
private fun StubBackend.manage(method: String, pattern: String, handler: Request.(shop: Record, member: Record) -> StubBackend.Reply) {
    val route: Request.() -> StubBackend.Reply = {
        val shop = params["shopId"]?.toIntOrNull()?.let { id -> table("shops").firstOrNull { it.int("id") == id } }
        val member = shop?.let { memberOf(it, userId) }
        if (shop == null || member == null) fail("شما عضو این فروشگاه نیستید") else handler(shop, member)
    }
    if (method == "GET") get(pattern, handler = route) else post(pattern, handler = route)
}

private fun StubBackend.memberOf(shop: Record, userId: Int?): Record? =
    table("shop_members").firstOrNull { it.int("shop_id") == shop.int("id") && it.int("user_id") == userId }

private fun StubBackend.shopProduct(shop: Record, productId: Int?): Record? =
    table("products").firstOrNull { it.int("id") == productId && it.int("shop_id") == shop.int("id") }

private fun StubBackend.bankAccount(shop: Record, accountId: Int?): Record? =
    table("bank_accounts").firstOrNull { it.int("id") == accountId && it.int("shop_id") == shop.int("id") }

private fun StubBackend.shopImages(shopId: Int) =
    table("shop_images").filter { it.int("shop_id") == shopId }.map { mapOf("id" to it["id"], "full_url" to it["full_url"]) }

private fun StubBackend.productImages(productId: Int) =
    table("product_images").filter { it.int("product_id") == productId }.map { mapOf("id" to it["id"], "full_url" to it["full_url"]) }

/** Shop and product images share one remove path, so their ids are drawn from one sequence. */
private fun StubBackend.nextImageId(): Int = maxOf(nextId("shop_images"), nextId("product_images"))

/** The wallet less the checkout requests still waiting. */
private fun StubBackend.available(shop: Record): Int = shop.int("_wallet") -
    table("checkout_requests").filter { it.int("shop_id") == shop.int("id") && it["status"] == "0" }.sumOf { it.int("price") }

private fun Request.checkProduct(): String? = when {
    field("name").orEmpty().trim().length < 2 -> "نام محصول را درست وارد کنید"
    (intField("price") ?: -1) < 0 -> "قیمت محصول را درست وارد کنید"
    else -> null
}

/** Keeps the uploaded "image" part as files/<name>.<ext>; null when it is missing or over 2 MiB. */
private fun Request.storeImage(name: String): String? {
    val part = parts["image"]?.takeIf { it.bytes.isNotEmpty() && it.bytes.size <= MAX_IMAGE_BYTES } ?: return null
    val extension = part.fileName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "jpg"
    backend.uploads["$name.$extension"] = part.bytes
    return "files/$name.$extension"
}
