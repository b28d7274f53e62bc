/*
 * Immutable UI state for the recipes screen: loading flags, carousel recipes grouped by string
 * key, filter and search selections, favourites and FAB menu expansion.
 */
package app.ui.state

import app.ui.base.UiState
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.Taxonomy

/**
 * Every field has a default, so RecipesViewState() is a valid starting state; selected filters and
 * allergens are kept as Long ids, apart from the Taxonomy lists they are picked from.
 */
data class RecipesViewState(

    val loading: Boolean = false,
    val filtersLoading: Boolean = false,
    val carouselRecipes: Map<String, List<Recipe>> = emptyMap(),
    val selectedMainFilter: QuickFilter = QuickFilter.ALL,
    val quickFilters: List<QuickFilter> = listOf(),
    val selectedAllergens: List<Long> = listOf(),
    val pagedDataReady: Boolean = false,
    val showRateBottomSheet: Long? = null,
    val filters: List<Taxonomy> = listOf(),
    val excludeFilters: List<Taxonomy> = listOf(),
    val selectedFilters: List<Long> = listOf(),
    val selectedExcludeFilters: List<Long> = listOf(),
    val expandedItems: List<String> = listOf(),
    val searchTerm: String = "",
    val showFilters: Boolean = false,
    val anyFiltersSelected: Boolean = false,
    val favouriteRecipeIds: List<Long> = listOf(),
    val isFabExpanded: Boolean = false,
    val isSubMenuExpanded: Boolean = false

) : UiState
