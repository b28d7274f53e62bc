/*
 * Wraps a JWT license token. The raw token string alone decides equals and hashCode, and the
 * parsed claims supply the expiry and the key id. The validity check compares the current time,
 * cut to whole seconds, with the expiry and not-before claims.
 */
package licensing

import com.auth0.android.jwt.JWT
import java.util.Date
import kotlin.math.floor

class JwtLicense(val token: String) : License {

    private val jwt: JWT = JWT(token)

    override val expiration get() = jwt.expiresAt
    override fun licenseKey() = token

    override fun keyId(): String {
        return jwt.header["kid"] ?: ""
    }

    override fun isExpiredOrNotYetValid(): Boolean {
        // JWT time stamps are in seconds, therefore we need to discard any milliseconds
        val now = (floor((Date().time / 1000).toDouble()) * 1000).toLong()
        val dateNow = Date(now)
        val dateNow2 = Date(now)

        // A missing claim counts as passing. Both tests are strict, so the exact boundary second
        // still counts as valid.
        val expiredExclusive = jwt.expiresAt?.let { dateNow2.after(it) } ?: false
        val notBeforeExclusive = jwt.notBefore?.let { dateNow.before(it) } ?: false

        return expiredExclusive || notBeforeExclusive
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JwtLicense

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }
}
