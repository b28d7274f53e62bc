/*
 * Every action reads or writes RecipesViewState through currentState and setState from
 * BaseViewModel. Loading runs either in viewModelScope on Dispatchers.IO or through helper job and
 * handler objects that are given this view model. fetchRecipes is the centre: selectQuickFilter,
 * sendFilters and loadRecipesFilters all call it, and it replaces pagedListItems with a new flow.
 * rateRecipe is the one call that returns a value, a new average rating, and it also writes that
 * rating into the recipe cache.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.AnalyticsClient
import app.recipes.RecipesNonPagedFetcher
import app.recipes.TaxonomyConverter
import app.ui.base.BaseViewModel
import app.ui.screens.RecipesFilterToggle
import app.ui.screens.FilterTagToggle
import app.ui.screens.RecipeSelectHandler
import app.ui.screens.RecipesExcludeFilterToggle
import app.ui.state.CarouselsLoadCoroutine
import app.ui.state.ClearAllergensFilter
import app.ui.state.DefaultStateUpdate
import app.ui.state.SelectedMainFilterUpdate
import app.ui.state.RecipesRatingSheetUpdate
import app.ui.state.GetStoresJob
import app.ui.state.QuickFilter
import app.ui.state.RecipesViewState
import app.ui.state.SetupQuickFiltersJob
import app.ui.state.FabExpandedUpdater
import app.ui.state.trackHomeScreen
import app.ui.state.getFilters
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import persistence.KeyValuePersistentData
import recipes.AllergenLoader
import recipes.CategoryLoader
import recipes.PageSummaryLoader
import recipes.RecipeListLoader
import recipes.RecipeSearchLoader
import recipes.RecipeSortLoader
import shoppinglist.RecipeFilterLoader

/**
 * The recipes home: carousels, quick filters, the filter sheet and the paged recipe list that
 * follows the search term, the quick filter and the selected filters.
 */
class RecipesViewModel(
    internal val recipeListLoader: RecipeListLoader,
    internal val recipesFetcher: RecipesNonPagedFetcher,
    internal val taxonomyConverter: TaxonomyConverter,
    internal val categoryRepository: CategoryLoader,
    internal val repository: AllergenLoader,
    internal val shoppingListAccess: RecipeFilterLoader,
    internal val preferences: KeyValuePersistentData,
    internal val recipeRepository: RecipeSearchLoader,
    internal val repositoryHolder: RecipeSortLoader,
    internal val pageSummaryLoader: PageSummaryLoader,
    internal val analyticsTracker: AnalyticsClient,
) : BaseViewModel<RecipesViewState>() {

    override fun createInitialState() = RecipesViewState()

    // Observable, so the screen takes up the list of a search that ends with no other state change.
    var pagedListItems: Flow<PagingData<Recipe>>? by mutableStateOf(null)
    var searchJob: Job? = null

    fun clearAllergensFilter() = setState(ClearAllergensFilter)

    fun getStores() {
        // Launched on Dispatchers.IO, so the call returns at once and the job runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) { GetStoresJob(this@RecipesViewModel).execute() }
    }

    fun loadCarousels() {
        viewModelScope.launch(Dispatchers.IO) { CarouselsLoadCoroutine(this@RecipesViewModel).run() }
    }

    fun loadRecipesFilters() {
        // The list query is built at once from the current selection, before getFilters starts on
        // Dispatchers.IO, so the list does not wait for the filter groups to load.
        fetchRecipes()
        viewModelScope.launch(Dispatchers.IO) { getFilters() }
    }

    fun trackViewScreen() {
        viewModelScope.launch { trackHomeScreen(this@RecipesViewModel) }
    }

    suspend fun setupQuickFilters() = SetupQuickFiltersJob(this).execute()

    /**
     * Builds the paged list for the search term, the quick filter (its recipe ids, or its term) and
     * the selected filters, grouped by taxonomy; exclude filters are keyed "<taxonomy>_exclude".
     */
    fun fetchRecipes() {
        // One snapshot of the state is read, so every part of the query comes from the same
        // selection.
        val state = currentState
        // Each selected id is grouped under the taxonomy of the filter with that id, found across
        // all filter groups; an id that matches no filter lands under the null key. Example: ids 3
        // and 7 both in taxonomy "cuisine" give {"cuisine": [3, 7]}.
        val selectedFilters = state.selectedFilters.groupBy { id ->
            state.filters.flatMap { it.filters }.find { it.id == id }?.taxonomy
        }.toMutableMap()
        // Exclude ids are keyed by taxonomy plus "_exclude". An unmatched id gives the key
        // "null_exclude", because a null taxonomy is interpolated as text.
        val selectedExcludeFilters = state.selectedExcludeFilters.groupBy { id ->
            "${state.excludeFilters.flatMap { it.filters }.find { it.id == id }?.taxonomy}_exclude"
        }
        val quickFilter = state.selectedMainFilter
        // A quick filter other than ALL that has no recipe id list counts as one more selected
        // filter: its own id joins its taxonomy's list. Example: quick filter 12 of taxonomy
        // "diet", with "diet" already holding [4], gives [4, 12].
        if (quickFilter.id != QuickFilter.ALL.id && quickFilter.recipeIds == null) {
            selectedFilters[quickFilter.taxonomy] = selectedFilters[quickFilter.taxonomy].orEmpty() + quickFilter.id
        }
        // A quick filter that does have recipe ids sends them as strings in ids instead. cachedIn
        // keeps loaded pages for every collector as long as viewModelScope lives.
        pagedListItems = recipeListLoader.resolveRecipe(
            search = state.searchTerm,
            selectedFilters = selectedFilters + selectedExcludeFilters,
            ids = quickFilter.recipeIds?.map { it.toString() },
            excludeIds = null
        ).cachedIn(viewModelScope)
        // anyFiltersSelected looks only at the sheet's include and exclude selections, so a quick
        // filter alone leaves it false.
        setState {
            it.copy(
                pagedDataReady = true,
                anyFiltersSelected = it.selectedFilters.isNotEmpty() || it.selectedExcludeFilters.isNotEmpty()
            )
        }
    }

    fun selectQuickFilter(filter: QuickFilter) {
        // The quick filter is stored first because fetchRecipes builds its query from
        // currentState.
        setState(SelectedMainFilterUpdate(filter))
        fetchRecipes()
    }

    fun setFilterSheetVisible(visible: Boolean) = setState { it.copy(showFilters = visible) }

    /**
     * A null recipe passes a null id to the update.
     */
    fun setRatingRecipe(recipe: Recipe?) = setState(RecipesRatingSheetUpdate(recipe?.id))

    fun setLoading(loading: Boolean) = setState { it.copy(loading = loading) }

    fun setMenuExpanded(expanded: Boolean) = setState(FabExpandedUpdater(expanded))

    fun setSubMenuExpanded(expanded: Boolean) = setState { it.copy(isSubMenuExpanded = expanded) }

    fun resetState() = setState(DefaultStateUpdate)

    /**
     * These four calls each create a new handler object with this view model and invoke it at
     * once.
     */
    fun onTaxonomySelected(name: String) = FilterTagToggle(this)(name)

    fun onFilterTagSelected(id: Long) = RecipesFilterToggle(this)(id)

    fun onFavouriteSelected(id: Long) = RecipesExcludeFilterToggle(this)(id)

    fun selectRecipe(id: Long) = RecipeSelectHandler(this)(id)

    /**
     * Closes the filter sheet and searches with the selection.
     */
    fun sendFilters() {
        setFilterSheetVisible(false)
        fetchRecipes()
    }

    /**
     * Returns -1 when id is null, when the call throws, or when the response has no average.
     */
    suspend fun rateRecipe(rating: Int, id: Long?): Float {
        // Example: a null id returns -1 before any call is made.
        if (id == null) return -1f
        return try {
            // repository is the AllergenLoader, which forwards rateRecipe to its RecipesRepository
            // implementation.
            val response = repository.rateRecipe(id, rating)
            // Only a recipe already in RecipeCache is updated: its copy gets the new average, or
            // -1 if the response has none, and replaces the cached one. A recipe that is not
            // cached is left alone.
            RecipeCache.getCachedrecipe(id)?.apply {
                RecipeCache.addToCache(copy(rating = response.average ?: -1f))
            }
            response.average ?: -1f
        } catch (e: Exception) {
            -1f
        }
    }
}
