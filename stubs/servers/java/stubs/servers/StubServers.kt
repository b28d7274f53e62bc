// Starts and stops all replacement servers (WordPress, recipe-to-basket, licence) for tests and the
// README's start command. The HTTPS stand-ins start only when their host resolves to loopback
// (the JVM was given -Djdk.net.hosts.file=stubs/servers/hosts); otherwise they are skipped with a note.
package stubs.servers

object StubServers {
    @JvmStatic var wordPress: WordPressServer? = null; private set
    @JvmStatic var basket: BasketServer? = null; private set
    @JvmStatic var license: LicenseServer? = null; private set

    @JvmStatic @JvmOverloads @Synchronized
    fun startAll(wordPressPort: Int = 0): WordPressServer {
        stopAll()
        wordPress = WordPressServer.start(wordPressPort)
        basket = tryStart(BasketServer.HOST) { BasketServer.start() }
        license = tryStart(LicenseServer.HOST) { LicenseServer.start() }
        return wordPress!!
    }

    private fun <T> tryStart(host: String, start: () -> T): T? = try {
        start()
    } catch (e: Exception) {
        System.err.println("stub server for $host not started: $e")
        null
    }

    @JvmStatic @Synchronized
    fun stopAll() {
        wordPress?.stop(); basket?.stop(); license?.stop()
        wordPress = null; basket = null; license = null
    }

    /** `main [port]`: runs the servers until the process is killed (port defaults to 8089, config.json's baseURL). */
    @JvmStatic
    fun main(args: Array<String>) {
        val wp = startAll(args.firstOrNull()?.toInt() ?: 8089)
        println("WordPress stand-in at ${wp.baseUrl}wp-json/ (basket: ${basket != null}, licence: ${license != null})")
        Thread.currentThread().join()
    }
}
