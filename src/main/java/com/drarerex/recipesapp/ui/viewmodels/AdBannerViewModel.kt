package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdView

/**
 * Loaded banner views by cache key, so a banner composed again reuses its view.
 */
class AdBannerViewModel : ViewModel() {
    val adViews: MutableMap<String, AdView> = mutableMapOf()

    override fun onCleared() {
        // Each cached banner is destroyed once the view model is cleared.
        adViews.values.forEach { it.destroy() }
    }
}
