/*
 * Records analytics for the upgrades screen and for each offering the user picks, and starts
 * loading the offerings on the IapViewModel it is handed.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsClient
import app.billing.LoadOfferings
import app.ui.state.IapSelectionTrackJob
import app.ui.state.trackViewScreen
import com.drarerex.recipesapp.billing.IapViewModel
import kotlinx.coroutines.launch

class UpgradesViewModel(val analyticsTracker: AnalyticsClient) : ViewModel() {

    /**
     * Tracks the screen, then has the shared IapViewModel load the offerings it lists.
     */
    suspend fun loadUpgrades(iapViewModel: IapViewModel) {
        trackViewScreen()
        // Launched in the IapViewModel's scope, not this one, so loading follows that view model's
        // lifetime and loadUpgrades returns without waiting for it.
        iapViewModel.viewModelScope.launch { LoadOfferings(iapViewModel)() }
    }

    fun trackIapSelection(id: String, name: String) = IapSelectionTrackJob(this, id, name).execute()
}
