// Stand-in for the platform's backend server, which can't be reached here. On loopback it answers
// the user info verification from what it receives: each field sent empty gets a message in the
// error log. The tests and the README's start command start it.
package stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object AuthServer {
    private val gson = Gson()
    private var server: HttpServer? = null

    /** The groups of the last verification received. */
    var lastGroups: Map<String, Int>? = null
        private set

    fun start(port: Int) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/api/user/verify", ::verifyUserInfo)
            start()
        }
    }

    private fun verifyUserInfo(exchange: HttpExchange) {
        val parts = parts(exchange)
        val data: Map<String, String> = gson.fromJson(parts["data"], object : TypeToken<Map<String, String>>() {}.type)
        lastGroups = gson.fromJson(parts["groups"], object : TypeToken<Map<String, Int>>() {}.type)
        val log = data.filterValues { it.isBlank() }.mapValues { "Fill in this field" }
        val answer = gson.toJson(mapOf("error" to mapOf("log" to log))).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.use { it.write(answer) }
    }

    /** The parts of a multipart/form-data body, by name. */
    private fun parts(exchange: HttpExchange): Map<String, String> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return body.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }
}
