// Part of the stub backend (see StubBackend.kt): plans and sub-users, the referral graph's
// purchases, scores, support messages and initial-credit requests.
package ir.eldeza.atma.stub

fun StubBackend.referralRoutes() {
    // The caller's plan, wallet and sub-users, with the price, capacity and share of every plan.
    get("user-status") {
        val me = user!!
        val subUsers = subUsersOf(userId!!)
        val status = linkedMapOf(
            "user_type" to me["type"], "plan" to me["_plan"], "wallet" to me["_wallet"],
            "credit_wallet" to me["_credit_wallet"], "team_name" to teamName(me), "price" to settings["upgrade_level_price"]
        )
        for (name in listOf("bronze", "silver", "golden")) {
            status["${name}_plan_price"] = plan(name)!!["price"]
            status["${name}_plan_capacity"] = plan(name)!!["capacity"]
            status["${name}_plan_subuser_percentage"] = plan(name)!!["percentage"]
        }
        status["subusers_count"] = subUsers.size
        status["subusers"] = subUsers
        ok(status)
    }

    // Moves the caller one plan up, paid from the wallet.
    post("upgrade-plan") {
        val me = user!!
        val next = PLANS.indexOf(me["_plan"]).takeIf { it >= 0 }?.let { PLANS.getOrNull(it + 1) }
            ?: return@post fail("طرح شما در بالاترین سطح است")
        if (!pay(me, plan(next)!!.int("price"), "ارتقا به طرح ${PLAN_NAMES[next]}")) return@post fail(WALLET_SHORT)
        me["_plan"] = next
        ok(message = "طرح شما به ${PLAN_NAMES[next]} ارتقا یافت")
    }

    // Makes a normal user a supporter (type 1), paid from the wallet.
    post("user-hami") {
        val me = user!!
        if (me["type"] != "0") return@post fail("شما کاربر حامی هستید")
        if (!pay(me, settings.int("upgrade_level_price"), "ارتقا به کاربر حامی")) return@post fail(WALLET_SHORT)
        me["type"] = "1"
        ok(message = "حساب شما به کاربر حامی ارتقا یافت")
    }

    // The users nobody has referred yet, whom the caller may refer.
    get("user-add") {
        val me = user!!
        ok(mapOf("team_name" to teamName(me), "subusers" to table("users").filter { canRefer(userId!!, it) }))
    }

    // Refers a user by mobile: a new one is registered, an unreferred one is taken on; the plan's
    // capacity bounds the sub-users.
    post("user-add") {
        val me = user!!
        val capacity = plan(me.string("_plan"))?.int("capacity") ?: 0
        if (subUsersOf(userId!!).size >= capacity) return@post fail("ظرفیت زیرمجموعه های طرح شما تکمیل شده است")
        val mobile = field("mobile").orEmpty()
        val existing = userByMobile(mobile)
        if (existing != null) {
            if (!canRefer(userId!!, existing)) return@post fail("این کاربر قبلا معرفی شده است")
            existing["_referrer"] = userId
        } else table("users").add(
            linkedMapOf(
                "id" to nextId("users"), "first_name" to field("first_name"), "last_name" to field("last_name"),
                "mobile" to mobile, "nationalcode" to field("nationalcode"), "birthday" to null, "city" to null,
                "type" to "0", "avatar_url" to null, "_password" to null, "_wallet" to 0, "_credit_wallet" to 0,
                "_plan" to "normal", "_team" to me["_team"], "_referrer" to userId, "_referrer_shop" to null
            )
        )
        ok(message = "کاربر به زیرمجموعه شما افزوده شد")
    }

    // The paid or waiting orders of the caller or of a user below the caller in the graph.
    get("users/graph/{id}/shop-transactions") {
        val target = backend.user(param("id"))
        if (target == null || (target.int("id") != userId && !isBelow(target, userId!!)))
            return@get fail("این کاربر در گراف شما نیست")
        val purchases = table("orders").filter { it.int("user_id") == target.int("id") && it["status"] in listOf("3", "4") }
            .map { order ->
                val shop = table("shops").firstOrNull { it.int("id") == order.int("shop_id") }
                linkedMapOf(
                    "id" to order["id"], "price" to order["price"], "description" to "خرید از ${shop?.get("name")}",
                    "created_at" to order["created_at"]
                )
            }
        ok(mapOf("name" to "${target["first_name"]} ${target["last_name"]}", "transactions" to purchases))
    }

    // A user with no scores gets a null data, which the app's model allows.
    get("scores") {
        ok(table("scores").filter { it.int("user_id") == userId }.map {
            mapOf("user" to user, "score" to it["score"], "description" to it["description"], "created_at" to it["created_at"])
        }.ifEmpty { null })
    }

    // Support messages can be sent signed out too.
    post("message", auth = false) {
        if (field("message").isNullOrBlank()) return@post fail("متن پیام خالی است")
        table("messages").add(
            linkedMapOf(
                "id" to nextId("messages"), "user_id" to userId, "message" to field("message"), "name" to field("name"),
                "mobile" to field("mobile"), "created_at" to now()
            )
        )
        ok(message = "پیام شما ثبت شد. به زودی با شما تماس می گیریم")
    }

    // The caller's requests; the message tells the state of the latest one.
    get("credit-request") {
        val mine = table("credit_requests").filter { it.int("user_id") == userId }
        val message = when (mine.lastOrNull()?.get("status")) {
            null -> "درخواستی ثبت نشده است"
            "1" -> "درخواست شما در حال بررسی است"
            "2" -> "درخواست شما رد شده است"
            else -> "درخواست شما پذیرفته شده است"
        }
        ok(mapOf("credit_requests" to mine.map { it.filterKeys { key -> key != "user_id" } }), message)
    }

    post("credit-request") {
        val mine = table("credit_requests").filter { it.int("user_id") == userId }
        if (mine.any { it["status"] == "1" }) return@post fail("درخواست قبلی شما در حال بررسی است")
        table("credit_requests").add(
            linkedMapOf(
                "id" to nextId("credit_requests"), "user_id" to userId, "price" to INITIAL_CREDIT, "status" to "1",
                "created_at" to now()
            )
        )
        ok(message = "درخواست اعتبار اولیه ثبت شد")
    }
}

private val PLANS = listOf("normal", "bronze", "silver", "golden")
private val PLAN_NAMES = mapOf("bronze" to "برنزی", "silver" to "نقره ای", "golden" to "طلایی")
private const val WALLET_SHORT = "موجودی کیف پول شما کافی نیست"
private const val INITIAL_CREDIT = 2_000_000

@Suppress("UNCHECKED_CAST")
private fun StubBackend.plan(name: String?): Map<String, Any?>? = (settings["plans"] as Map<String, Any?>)[name] as Map<String, Any?>?

private fun StubBackend.subUsersOf(id: Int): List<Record> = table("users").filter { it.intOrNull("_referrer") == id }

/** True when [record] is below [ancestor] in the referral graph. */
private fun StubBackend.isBelow(record: Record, ancestor: Int): Boolean {
    var referrer = record.intOrNull("_referrer")
    val seen = mutableSetOf<Int>()
    while (referrer != null && seen.add(referrer)) {
        if (referrer == ancestor) return true
        referrer = user(referrer)?.intOrNull("_referrer")
    }
    return false
}

/** An unreferred user other than the caller and the caller's own referrers. */
private fun StubBackend.canRefer(me: Int, record: Record): Boolean =
    record["_referrer"] == null && record.int("id") != me && !isBelow(user(me)!!, record.int("id"))

/** Takes the price from the wallet, with its wallet transaction; false when the wallet is short. */
private fun StubBackend.pay(payer: Record, price: Int, description: String): Boolean {
    if (payer.int("_wallet") < price) return false
    payer["_wallet"] = payer.int("_wallet") - price
    table("transactions").add(
        linkedMapOf(
            "id" to nextId("transactions"), "user_id" to payer["id"], "price" to -price, "description" to description,
            "created_at" to now()
        )
    )
    return true
}
