/*
 * Sums up each request outcome as a license, a rejection message or the I/O exception.
 */
package licensing

import java.io.IOException

sealed class LicenseResult {
    data class Success(val license: License) : LicenseResult()
    data class ServerError(val message: String) : LicenseResult()
    data class InvalidLicense(val message: String) : LicenseResult()
    data class ConnectivityError(val ex: IOException) : LicenseResult()
}
