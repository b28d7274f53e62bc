/*
 * Holds the immutable UI state for the favourites screen: loading flags, favourite and filter ids,
 * available filters, expanded items, the search term and display toggles.
 */
package app.ui.state

import app.ui.base.UiState
import com.drarerex.recipesapp.data.model.Taxonomy

/**
 * Every field has a default, so FavouritesViewState() yields a state that is not loading and has
 * no selections; showRateBottomSheet holds an id or null.
 */
data class FavouritesViewState(
    val loading: Boolean = false,
    val filtersLoading: Boolean = false,
    val favourites: List<Long> = emptyList(),
    val pagedDataReady: Boolean = false,
    val selectedAllergens: List<Long> = emptyList(),
    val showRateBottomSheet: Long? = null,
    val filters: List<Taxonomy> = emptyList(),
    val excludeFilters: List<Taxonomy> = emptyList(),
    val selectedFilters: List<Long> = emptyList(),
    val selectedExcludeFilters: List<Long> = emptyList(),
    val expandedItems: List<String> = emptyList(),
    val searchTerm: String = "",
    val showFilters: Boolean = false,
) : UiState
