/*
 * Holds the license API client and the store together; it has no methods of its own.
 */
package licensing

class LicenseRepository(
    val apiClient: LicenseApi,
    val store: LicenseStore,
)
