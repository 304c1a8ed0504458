// Part of the stub backend (see StubBackend.kt): the user's profile and picture.
package ir.eldeza.atma.stub

fun StubBackend.profileRoutes() {
    // The caller, the provinces to choose from, and the names of the caller's province, city,
    // team and referrer shop. The saved city may name a province (saved when no city was picked):
    // that province shows, with no city.
    get("profile") {
        val me = user!!
        val city = table("cities").firstOrNull { it.int("id") == me.intOrNull("city") }
        val province = table("provinces").firstOrNull { it.int("id") == (city?.intOrNull("province_id") ?: me.intOrNull("city")) }
        ok(
            linkedMapOf(
                "user" to me, "provinces" to table("provinces").map { mapOf("id" to it["id"], "name" to it["name"]) },
                "province_id" to province?.get("id"), "team_name" to teamName(me),
                "province_name" to province?.get("name"), "city_name" to city?.get("name"),
                "referrer_shop_name" to table("shops").firstOrNull { it.int("id") == me.intOrNull("_referrer_shop") }?.get("name")
            )
        )
    }

    // Keys left out of the form keep their values. A referrer shop is set once: a profile that
    // has one keeps it.
    post("profile") {
        val me = user!!
        val referrerShop = intField("referrer_shop")
        if (referrerShop != null && me["_referrer_shop"] == null) {
            if (table("shops").none { it.int("id") == referrerShop }) return@post fail("فروشگاه معرف یافت نشد")
            me["_referrer_shop"] = referrerShop
        }
        field("first_name")?.let { me["first_name"] = it }
        field("last_name")?.let { me["last_name"] = it }
        field("nationalcode")?.let { me["nationalcode"] = it }
        field("birthday")?.let { me["birthday"] = it }
        intField("city")?.let { me["city"] = it }
        ok(message = "اطلاعات حساب کاربری به روز شد")
    }

    // The picture goes in the part "avatar"; it is served back at the user's avatar_url.
    post("change-avatar") {
        val part = parts["avatar"]?.takeIf { it.bytes.isNotEmpty() } ?: return@post fail("تصویری ارسال نشده است")
        if (part.bytes.size > MAX_AVATAR_BYTES) return@post fail("حجم تصویر بیش از ۲ مگابایت است")
        val name = "avatar-$userId-${System.nanoTime()}.jpg"
        uploads[name] = part.bytes
        user!!["avatar_url"] = "files/$name"
        ok(message = "تصویر پروفایل تغییر کرد")
    }
}

private const val MAX_AVATAR_BYTES = 2 * 1024 * 1024

fun StubBackend.teamName(user: Record): Any? =
    table("teams").firstOrNull { it.int("id") == user.intOrNull("_team") }?.get("name")
