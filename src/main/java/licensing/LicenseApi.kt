/*
 * Remote side of licensing: one call asks for a license by key.
 */
package licensing

interface LicenseApi {
    fun requestLicense(key: String): LicenseResult
}
