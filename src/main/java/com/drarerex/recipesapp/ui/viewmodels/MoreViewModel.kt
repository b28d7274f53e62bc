/*
 * Records analytics screen views for the More screen and for the webshop, terms and privacy pages.
 * trackViewScreen suspends in the caller's coroutine. The other three launch in viewModelScope, so
 * they return at once and are cancelled with the view model.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsClient
import app.ui.state.PrivacyScreenTracker
import app.ui.state.TrackViewScreenJob
import app.ui.state.TrackViewTermsScreenJob
import app.ui.state.TrackViewWebshopScreenJob
import kotlinx.coroutines.launch

class MoreViewModel(val analyticsTracker: AnalyticsClient) : ViewModel() {

    suspend fun trackViewScreen() = TrackViewScreenJob(this).execute()

    fun trackViewWebshopScreen() {
        viewModelScope.launch { TrackViewWebshopScreenJob(this@MoreViewModel).execute() }
    }

    fun trackViewTermsScreen() {
        viewModelScope.launch { TrackViewTermsScreenJob(this@MoreViewModel).execute() }
    }

    fun trackViewPrivacyScreen() {
        viewModelScope.launch { PrivacyScreenTracker(this@MoreViewModel).trackViewPrivacyScreen() }
    }
}
