/*
 * States of a license; only Licensed and GracePeriod keep a readable license.
 */
package licensing

sealed class LicenseState {
    class Licensed(val license: License) : LicenseState()
    class Unlicensed(license: License?) : LicenseState()
    class Invalid(license: License) : LicenseState()
    class GracePeriod(val license: License) : LicenseState()
}
