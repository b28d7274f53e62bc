/*
 * Holds the allergen taxonomy and the selected allergen ids as state flows. The selection starts
 * from the list RecipeCache has saved. Construction starts AllergensInitCollector in
 * viewModelScope, and updateAllergens hands a new selection to AllergenSelectionSaver.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsClient
import app.recipes.TaxonomyConverter
import app.ui.state.AllergenSelectionSaver
import app.ui.state.AllergensInitCollector
import app.ui.state.trackViewScreen
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Taxonomy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AllergensViewModel(
    val taxonomyConverter: TaxonomyConverter,
    val analyticsTracker: AnalyticsClient,
) : ViewModel() {

    /**
     * Starts null; taxonomy exposes this flow read-only, while this mutable flow stays public to
     * code holding the view model.
     */
    val _taxonomy = MutableStateFlow<Taxonomy?>(null)
    val taxonomy: StateFlow<Taxonomy?> get() = _taxonomy

    // The saved selection, as RecipeCache keeps it.
    val selectedAllergensState = MutableStateFlow(RecipeCache.getAllergens())
    val selectedAllergens: StateFlow<List<Long>> get() = selectedAllergensState

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch { AllergensInitCollector(this@AllergensViewModel).collect() }
    }

    suspend fun trackScreen() = trackViewScreen()

    fun updateAllergens(ids: List<Long>) {
        viewModelScope.launch { AllergenSelectionSaver(this@AllergensViewModel, ids).save() }
    }
}
