/*
 * Refreshes the configured license and publishes the resulting state to the view model's UI state.
 * A stored license that is missing or outside its validity window is requested again from the API.
 * A success is saved, an invalid-license answer clears it, and other failures fall back to the
 * stored copy. A licensed result then gets a grace period of maxAttempts days past its expiration.
 */
package app.license.ui

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.licensing.LicenseViewModel
import java.util.Calendar
import java.util.Date
import licensing.LicenseResult
import licensing.LicenseState

/**
 * A coroutine that tries to refresh a stored license.
 */
class LicenseRefreshCoroutine(
    private val viewModel: LicenseViewModel,
) {

    suspend operator fun invoke() {
        val currentLicenseId = CurrentConfig.config.licenseId
        // With no license id configured, the UI state is left untouched.
        if (currentLicenseId != null) {
            val storedLicense = viewModel.repository.store.loadLicense(currentLicenseId)
            // Only a missing or out-of-window license triggers a network request; a valid stored
            // one is used as is.
            val newState: LicenseState = if ((storedLicense == null) || storedLicense.isExpiredOrNotYetValid()) {
                val verificationResult = viewModel.repository.apiClient.requestLicense(currentLicenseId)
                if (verificationResult is LicenseResult.Success) {
                    val refreshedLicense = verificationResult.license
                    viewModel.repository.store.saveLicense(refreshedLicense)
                    storedLicense?.isExpiredOrNotYetValid()
                    LicenseState.Licensed(refreshedLicense)
                } else {
                    // Other failures keep any stored license so the grace check below decides; an
                    // explicit invalid answer drops it.
                    if (verificationResult is LicenseResult.InvalidLicense) {
                        LicenseState.Unlicensed(null)
                    } else if (storedLicense == null) {
                        LicenseState.Unlicensed(null)
                    } else {
                        LicenseState.Licensed(storedLicense)
                    }
                }
            } else {
                // Still valid.
                LicenseState.Licensed(storedLicense)
            }

            viewModel.uiState.value = if (newState is LicenseState.Licensed) {
                val license = newState.license
                // A license without an expiration is never downgraded by this check.
                if ((license != null) && (license.expiration != null)) {
                    // For example, an expiration ten days ago with maxAttempts 7 gives a deadline
                    // three days ago, so the state becomes Unlicensed carrying that license.
                    val expirationPlusAttempts = Calendar.getInstance().apply {
                        time = license.expiration!!
                        add(Calendar.DATE, viewModel.maxAttempts)
                    }
                    val isValid = expirationPlusAttempts.time.after(Date())
                    if (isValid) {
                        newState
                    } else {
                        LicenseState.Unlicensed(license)
                    }
                } else {
                    newState
                }
            } else {
                newState
            }
        }
    }
}
