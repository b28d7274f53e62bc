// Stand-in for the licence server at https://license.vendor.example (licensing.LicenseApiClient):
// POST /v1/licenses/{key}/key always refuses with HTTP 403 and a JSON message; no licence is ever issued.
// HTTPS on port 443 of the loopback address the hosts file gives license.vendor.example.
package stubs.servers

import com.sun.net.httpserver.HttpServer

class LicenseServer private constructor(private val http: HttpServer) {
    companion object {
        const val HOST = "license.vendor.example"

        /** Starts the server on [host]:[port] ([host] must resolve to loopback, see stubs/servers/hosts). */
        @JvmStatic @JvmOverloads
        fun start(host: String = HOST, port: Int = 443): LicenseServer {
            val http = httpsServer(host, port)
            return LicenseServer(http).also { s -> http.route("/v1") { s.handle(it) }; http.startDaemon() }
        }
    }

    /** Licence keys asked for so far, in order. */
    val requestedKeys: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = http.address.port
    fun stop() = http.stop(0)

    private fun handle(r: Req): Reply {
        val p = r.path.split('/')
        if (r.method != "POST" || p.size != 3 || p[0] != "licenses" || p[2] != "key") return Reply(404, mapOf("message" to "Not found"))
        requestedKeys += p[1]
        return Reply(403, mapOf("status" to 403, "message" to "Licence ${p[1]} is not valid: no licence can be issued."))
    }
}
