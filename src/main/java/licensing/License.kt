/*
 * Describes a held license; expiration can be null, and validity is checked through
 * isExpiredOrNotYetValid.
 */
package licensing

import java.util.Date

interface License {
    val expiration: Date?
    fun licenseKey(): String
    fun keyId(): String
    fun isExpiredOrNotYetValid(): Boolean
}
