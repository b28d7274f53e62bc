/*
 * loadAbout only calls trackAboutScreen, so it must run inside a coroutine.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsClient
import app.ui.state.trackAboutScreen

class AboutViewModel(val analytics: AnalyticsClient) : ViewModel() {

    suspend fun loadAbout() = trackAboutScreen()
}
