/*
 * Local license storage: saves a license, or loads one by key, which may be null.
 */
package licensing

interface LicenseStore {
    fun loadLicense(key: String): License?
    fun saveLicense(license: License)
}
