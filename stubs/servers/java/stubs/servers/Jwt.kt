// Stand-in for the JWTs of the Simple JWT Login WordPress plugin: HS256 tokens signed with a random
// per-server secret (never stored anywhere), payload {id, email, username, iat, exp}.
package stubs.servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Jwt {
    /**
     * The secret is fresh per instance, so tokens from another run check as Invalid; the plugin
     * signs with its configured decryption key.
     */
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    sealed class Check {
        class Valid(val claims: JsonObject) : Check()
        class Expired(val claims: JsonObject) : Check()
        object Invalid : Check()
    }

    private fun sign(data: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
            .doFinal(data.toByteArray()))

    fun issue(claims: Map<String, Any?>): String {
        val head = b64.encodeToString("""{"typ":"JWT","alg":"HS256"}""".toByteArray())
        val body = b64.encodeToString(gson.toJson(claims).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** Checks the signature, then `exp` against [nowSeconds]. */
    fun check(token: String, nowSeconds: Long): Check {
        val parts = token.split('.')
        if (parts.size != 3) return Check.Invalid
        if (!MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return Check.Invalid
        val claims = runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        }.getOrNull() ?: return Check.Invalid
        val exp = claims.get("exp")?.asLong ?: return Check.Invalid
        return if (exp <= nowSeconds) Check.Expired(claims) else Check.Valid(claims)
    }
}
