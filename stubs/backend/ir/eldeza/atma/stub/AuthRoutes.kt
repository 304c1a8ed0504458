// Part of the stub backend (see StubBackend.kt): sign-in, registration, one-time codes, the update
// check and teams.
package ir.eldeza.atma.stub

import java.util.UUID

fun StubBackend.authRoutes() {
    get("version", auth = false) {
        val version = query["version"]?.toIntOrNull() ?: 0
        ok(
            linkedMapOf(
                "update_needed" to (settings.int("latest_version") > version),
                "required" to (settings.int("required_version") > version),
                "update_link" to settings["update_link"]
            )
        )
    }

    post("mobile-status", auth = false) {
        val mobile = field("mobile").orEmpty()
        val user = userByMobile(mobile) ?: return@post fail(NOT_REGISTERED)
        val type = if (user["_password"] != null) "password" else "otp"
        // a user without a password can only sign in with a code, so it is sent at once (the app
        // then locks "send code" for 20 s); otp=1 asks for one in either case
        if (field("otp") == "1" || type == "otp") sendCode(mobile)
        ok(mapOf("type" to type), if (field("otp") == "1") "کد تایید برای شما پیامک شد" else null)
    }

    post("login", auth = false) {
        val mobile = field("mobile").orEmpty()
        val key = field("auth_key").orEmpty()
        val user = userByMobile(mobile) ?: return@post fail(NOT_REGISTERED)
        when (field("type")) {
            "password" -> if (user["_password"] == null || user["_password"] != key) return@post fail("رمز عبور اشتباه است")
            "otp" -> if (!takeCode(mobile, key)) return@post fail("کد تایید اشتباه است")
            else -> return@post fail("نوع ورود نامعتبر است")
        }
        ok(signIn(user))
    }

    post("register", auth = false) {
        val mobile = field("mobile").orEmpty()
        if (userByMobile(mobile) != null) return@post fail("این شماره قبلا ثبت نام شده است")
        val user: Record = linkedMapOf(
            "id" to nextId("users"), "first_name" to field("firstName"), "last_name" to field("lastName"),
            "mobile" to mobile, "nationalcode" to field("nationalCode"), "birthday" to null, "city" to null,
            "type" to "0", "avatar_url" to null, "_password" to null, "_wallet" to 0, "_credit_wallet" to 0,
            "_plan" to "normal", "_team" to intField("team"), "_referrer" to null, "_referrer_shop" to intField("referrerShop")
        )
        table("users").add(user)
        sendCode(mobile)
        ok(
            linkedMapOf(
                "id" to user["id"], "mobile" to mobile, "fullName" to "${user["first_name"]} ${user["last_name"]}",
                "wallet" to 0, "subscribeStatus" to 0, "activated" to false, "referralCode" to "ATMA${user["id"]}"
            ),
            "کد تایید برای شما پیامک شد"
        )
    }

    post("otp", auth = false) {
        val mobile = field("mobile").orEmpty()
        val user = userByMobile(mobile) ?: return@post fail(NOT_REGISTERED)
        if (!takeCode(mobile, field("otp").orEmpty())) return@post fail("کد تایید اشتباه است")
        field("password")?.takeIf { it.isNotEmpty() }?.let { user["_password"] = it }
        ok(signIn(user))
    }

    post("resend-otp", auth = false) {
        val mobile = field("mobile").orEmpty()
        if (userByMobile(mobile) == null) return@post fail(NOT_REGISTERED)
        sendCode(mobile)
        ok(message = "کد تایید دوباره پیامک شد")
    }

    post("logout") {
        backend.tokens.remove(token)
        ok(message = "از حساب خود خارج شدید")
    }

    get("teams", auth = false) {
        ok(mapOf("cities" to table("teams")))
    }
}

private const val NOT_REGISTERED = "کاربری با این شماره ثبت نام نشده است"

fun StubBackend.userByMobile(mobile: String): Record? = table("users").firstOrNull { it["mobile"] == mobile }

private fun StubBackend.takeCode(mobile: String, code: String): Boolean =
    (sentCodes[mobile] == code).also { if (it) sentCodes.remove(mobile) }

private fun StubBackend.signIn(user: Record): Map<String, Any?> {
    val token = UUID.randomUUID().toString()
    tokens[token] = user.int("id")
    return linkedMapOf("token" to token, "user_id" to user["id"], "user_type" to user["type"])
}
