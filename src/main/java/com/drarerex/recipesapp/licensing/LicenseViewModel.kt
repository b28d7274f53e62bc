/*
 * Keeps the license state for the UI in a mutable state flow that starts as unlicensed and is
 * exposed read-only. The repository combines an API client with a SharedPreferences-backed store.
 * Creating the view model starts one refresh in the background.
 */
package com.drarerex.recipesapp.licensing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.license.ui.LicenseRefreshCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import licensing.LicenseApiClient
import licensing.LicenseRepository
import licensing.LicenseState
import licensing.SharedPreferencesLicenseStore

class LicenseViewModel(application: Application) :
    AndroidViewModel(application) {

    internal val repository = LicenseRepository(
        apiClient = LicenseApiClient(),
        store = SharedPreferencesLicenseStore(application)
    )
    /**
     * It starts as Unlicensed with no detail until something writes a new state; it is internal,
     * like repository and maxAttempts, so code in the same module can read and change it.
     */
    internal val uiState =
        MutableStateFlow<LicenseState>(LicenseState.Unlicensed(null))
    val licenseState = uiState.asStateFlow()

    internal val maxAttempts = 7

    init {
        refreshLicense()
    }

    private fun refreshLicense() {
        // The work runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            LicenseRefreshCoroutine(this@LicenseViewModel)()
        }
    }

}
