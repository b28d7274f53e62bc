// Stand-in plumbing shared by the replacement servers (WordPress, recipe-to-basket, licence):
// JSON replies, placeholder images, query parsing and the HTTPS setup on a loopback address. JDK HttpServer + Gson only.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** A reply: status, JSON body, extra headers. */
internal class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

internal fun ok(body: Any?, headers: Map<String, String> = emptyMap()) = Reply(200, body, headers)

/** WordPress' REST error shape: {code, message, data{status}}. */
internal fun wpError(status: Int, code: String, message: String) =
    Reply(status, mapOf("code" to code, "message" to message, "data" to mapOf("status" to status)))

internal fun resourceBytes(name: String): ByteArray =
    Thread.currentThread().contextClassLoader.getResourceAsStream("stubs/servers/$name")!!.use { it.readBytes() }

internal fun resourceJson(name: String): JsonObject =
    JsonParser.parseString(resourceBytes(name).toString(Charsets.UTF_8)).asJsonObject

/** Parsed request handed to a route: method, path (no leading slash), query (repeated keys kept), body. */
internal class Req(val ex: HttpExchange, val path: String) {
    val method: String = ex.requestMethod
    val query: Map<String, List<String>> = parseQuery(ex.requestURI.rawQuery)
    val body: String = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun json(): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
}

internal fun parseQuery(raw: String?): Map<String, List<String>> {
    val out = LinkedHashMap<String, MutableList<String>>()
    raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
        val i = pair.indexOf('=')
        val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
        val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        out.getOrPut(k) { mutableListOf() } += v
    }
    return out
}

/** Serves [handle] for every path under [prefix]; uncaught errors become HTTP 500 JSON. */
internal fun HttpServer.route(prefix: String, handle: (Req) -> Reply) {
    createContext(prefix) { ex ->
        val reply = try {
            handle(Req(ex, ex.requestURI.path.removePrefix(prefix).trim('/')))
        } catch (e: Exception) {
            Reply(500, mapOf("code" to "internal_error", "message" to e.toString()))
        }
        val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** Serves GET [prefix]/<name> as a PNG for each name in [files]; other names get 404. */
internal fun HttpServer.images(prefix: String, files: Map<String, ByteArray>) {
    createContext(prefix) { ex ->
        val bytes = files[ex.requestURI.path.removePrefix(prefix).trim('/')]?.takeIf { ex.requestMethod == "GET" }
        if (bytes != null) ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(if (bytes != null) 200 else 404, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { it.write(bytes ?: ByteArray(0)) }
    }
}

internal fun HttpServer.startDaemon(): HttpServer = apply {
    executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    start()
}

/**
 * An HTTPS server on port 443 of the address [host] resolves to (through the hosts file given to the
 * JVM as -Djdk.net.hosts.file). Refuses hosts that do not resolve to loopback. The key store is the
 * build-generated test certificate, the same file the JVM trusts (javax.net.ssl.trustStore).
 */
internal fun httpsServer(host: String, port: Int): HttpsServer {
    val address = InetAddress.getByName(host)
    require(address.isLoopbackAddress) { "$host resolves to $address, not loopback; is -Djdk.net.hosts.file set?" }
    val storeFile = System.getProperty("javax.net.ssl.trustStore") ?: "target/stub-tls.p12"
    val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "").toCharArray()
    val store = KeyStore.getInstance("PKCS12").apply { FileInputStream(storeFile).use { load(it, password) } }
    val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
    val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    return HttpsServer.create(InetSocketAddress(address, port), 0).apply { httpsConfigurator = HttpsConfigurator(ssl) }
}
