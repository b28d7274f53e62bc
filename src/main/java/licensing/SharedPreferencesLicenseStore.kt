/*
 * Stores license tokens in the private licenses preferences file, keyed by each license's key id,
 * and rebuilds a JwtLicense from the stored token on load.
 */
package licensing

import android.app.Application
import android.content.Context
import androidx.core.content.edit

class SharedPreferencesLicenseStore(
    application: Application
) : LicenseStore {

    private val preferences = application.getSharedPreferences(
        "licenses",
        Context.MODE_PRIVATE
    )

    override fun loadLicense(key: String): JwtLicense? {
        val jwt: String? = preferences.getString(key, null)
        return jwt?.let { JwtLicense(it) }
    }

    override fun saveLicense(license: License) {
        preferences.edit {
            // A later license with the same key id replaces the earlier token.
            putString(license.keyId(), license.licenseKey())
        }
    }
}
