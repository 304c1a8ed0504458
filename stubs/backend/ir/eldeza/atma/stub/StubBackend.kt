// Stand-in for the app's REST backend, which can't be had: a small in-memory server on loopback
// that answers the paths, form keys and reply shapes the app sends and reads (AppApi). Its state
// starts from stubs/backend/data.json and changes for real with each call. Run it on its own with
// main() (it prints its base URL), or in-process with StubBackend().start().
package ir.eldeza.atma.stub

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

typealias Record = MutableMap<String, Any?>

class StubBackend(dataFile: File = File(System.getProperty("atma.stub.data", "stubs/backend/data.json"))) {

    val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** The whole state: settings, and a table (a list of records) for each other key of the data file. */
    val state: MutableMap<String, Any?> = gson.fromJson<MutableMap<String, Any?>>(
        dataFile.readText(), MutableMap::class.java
    )

    /** The files that sample data and uploads refer to as files/<name>. */
    private val filesDir = File(dataFile.parentFile, "files")
    val uploads = mutableMapOf<String, ByteArray>()

    /** Tokens of the signed-in users. */
    val tokens = mutableMapOf<String, Int>()

    /** One-time codes sent by the SMS stand-in, by mobile. */
    val sentCodes = mutableMapOf<String, String>()

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    lateinit var root: String
        private set

    init {
        authRoutes()
        shopRoutes()
        cartAndOrderRoutes()
        walletRoutes()
        profileRoutes()
        referralRoutes()
        manageShopRoutes()
    }

    /** Starts on 127.0.0.1 and returns the base URL that the app's ApiClient takes. */
    @Synchronized
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
        server = http
        root = "http://127.0.0.1:${http.address.port}/"
        return root + API
    }

    fun stop() {
        server?.stop(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun table(name: String): MutableList<Record> =
        state.getOrPut(name) { mutableListOf<Record>() } as MutableList<Record>

    @Suppress("UNCHECKED_CAST")
    val settings: Record get() = state["settings"] as Record

    fun nextId(table: String): Int = (table(table).maxOfOrNull { it.int("id") } ?: 0) + 1

    fun user(id: Int?): Record? = table("users").firstOrNull { it.int("id") == id }

    fun now(): String = ZonedDateTime.now(ZoneOffset.UTC).format(TIME_FORMAT)

    /** Sends a code by SMS: this stand-in prints it and keeps it where a test can read it. */
    fun sendCode(mobile: String): String {
        val code = (10000..99999).random().toString()
        sentCodes[mobile] = code
        println("SMS to $mobile: $code")
        return code
    }

    fun get(pattern: String, auth: Boolean = true, handler: Request.() -> Reply) =
        routes.add(Route("GET", pattern, auth, handler))

    fun post(pattern: String, auth: Boolean = true, handler: Request.() -> Reply) =
        routes.add(Route("POST", pattern, auth, handler))

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, "text/plain", (e.message ?: e.toString()).toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.trimStart('/')
        if (exchange.requestMethod == "GET" && path.startsWith("files/")) {
            val name = path.removePrefix("files/")
            val bytes = uploads[name] ?: File(filesDir, name).takeIf { it.isFile }?.readBytes()
            return if (bytes == null) Reply(404, "text/plain", ByteArray(0)) else Reply(200, "image/png", bytes)
        }
        if (!path.startsWith(API)) return Reply(404, "text/plain", ByteArray(0))
        val relative = path.removePrefix(API).trimEnd('/')
        // literal segments win: "order/basket" before "order/{id}"
        for (route in routes.filter { it.method == exchange.requestMethod }.sortedBy { it.placeholders }) {
            val params = route.match(relative) ?: continue
            val request = Request(this, exchange, params)
            if (route.auth && request.user == null) return Reply(401, "application/json", "{}".toByteArray())
            return route.handler(request)
        }
        return Reply(404, "text/plain", ByteArray(0))
    }

    /** The reply envelope: {"status":"1"|"0","message":...,"data":...}, plus paged_data when paged. */
    fun ok(data: Any? = null, message: String? = null, pagedData: Any? = null): Reply {
        val body = linkedMapOf<String, Any?>("status" to "1", "message" to message, "data" to expand(data))
        if (pagedData != null) body["paged_data"] = expand(pagedData)
        return Reply(200, "application/json", gson.toJson(body).toByteArray())
    }

    /** A business error: HTTP 200 with status "0" and the message that the app shows. */
    fun fail(message: String): Reply = Reply(
        200, "application/json",
        gson.toJson(linkedMapOf("status" to "0", "message" to message, "data" to null)).toByteArray()
    )

    /** One page of items, in the shape of the app's PagedEntity. */
    fun page(items: List<Any?>, page: Int, path: String): Map<String, Any?> {
        val perPage = (settings["per_page"] as Number).toInt()
        val from = (page - 1) * perPage
        val slice = items.drop(from).take(perPage)
        val last = (items.size + perPage - 1) / perPage
        val url = root + API + path
        return linkedMapOf(
            "data" to slice,
            "path" to url,
            "first_page_url" to "$url?page=1",
            "next_page_url" to if (page < last) "$url?page=${page + 1}" else null,
            "prev_page_url" to if (page > 1) "$url?page=${page - 1}" else null,
            "current_page" to page,
            "from" to if (slice.isEmpty()) 0 else from + 1,
            "to" to from + slice.size,
            "per_page" to perPage
        )
    }

    /** Leaves out the private fields (keys that start with _) and makes files/ paths full URLs. */
    fun expand(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.filterKeys { !(it as String).startsWith("_") }
            .mapValues { expand(it.value) }
        is List<*> -> value.map { expand(it) }
        is String -> if (value.startsWith("files/")) root + value else value
        else -> value
    }

    class Reply(val code: Int, val contentType: String, val body: ByteArray)

    private class Route(val method: String, pattern: String, val auth: Boolean, val handler: Request.() -> Reply) {
        private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        private val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
        val placeholders = names.size

        fun match(path: String): Map<String, String>? =
            regex.matchEntire(path)?.let { names.zip(it.groupValues.drop(1)).toMap() }
    }

    companion object {
        const val API = "api/v2/"
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'")
    }
}

/** A call to the stub: its path placeholders, query, form fields, multipart parts and caller. */
class Request(val backend: StubBackend, exchange: HttpExchange, val params: Map<String, String>) {
    val query: Map<String, String> = decode(exchange.requestURI.rawQuery)
    private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    private val body = exchange.requestBody.readBytes()
    val form: Map<String, String> =
        if (contentType.startsWith("application/x-www-form-urlencoded")) decode(String(body)) else emptyMap()
    val parts: Map<String, Part> =
        if (contentType.startsWith("multipart/")) Multipart.parse(body, contentType) else emptyMap()

    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    val userId: Int? = backend.tokens[token]
    val user: Record? get() = backend.user(userId)

    fun param(name: String): Int = params.getValue(name).toInt()
    fun field(name: String): String? = form[name] ?: parts[name]?.let { String(it.bytes) }
    fun intField(name: String): Int? = field(name)?.toIntOrNull()
    fun pageNumber(): Int = query["page"]?.toIntOrNull() ?: 1

    class Part(val fileName: String?, val contentType: String?, val bytes: ByteArray)

    private fun decode(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

fun Map<String, Any?>.int(key: String): Int = (this[key] as Number).toInt()
fun Map<String, Any?>.intOrNull(key: String): Int? = (this[key] as Number?)?.toInt()
fun Map<String, Any?>.string(key: String): String? = this[key] as String?

fun main() {
    val backend = StubBackend()
    println(backend.start(System.getProperty("atma.stub.port", "8080").toInt()))
}
