package com.drarerex.recipesapp.licensing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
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

    private val repository = LicenseRepository(
        apiClient = LicenseApiClient(),
        store = SharedPreferencesLicenseStore(application)
    )
    private val _uiState =
        MutableStateFlow<LicenseState>(LicenseState.Licensed(validUntil = null))
    val stateFlow = _uiState.asStateFlow()

    private val maxAttempts = 7

    init {
        refreshLicense()
    }

    private fun refreshLicense() {
        viewModelScope.launch(Dispatchers.IO) {
            val payload = repository.buildPayload()
            var currentResult = repository.verify(payload)
            _uiState.value = LicenseState.Licensed(currentResult.validUntilEpochMs)
        }
    }

}
