// Part of the stub backend (see StubBackend.kt): the shops home, shops, products and the lists of
// provinces, cities and industries.
package ir.eldeza.atma.stub

fun StubBackend.shopRoutes() {
    get("home") {
        val cityId = query["city_id"]?.toIntOrNull()
        val industryId = query["industry_id"]?.toIntOrNull()
        val search = query["search"].orEmpty().trim()
        val shops = table("shops").filter {
            (cityId == null || it.intOrNull("city") == cityId) &&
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
}
