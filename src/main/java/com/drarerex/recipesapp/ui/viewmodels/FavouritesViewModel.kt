/*
 * View model for a favourites screen: it loads the user's favourite recipe ids, then builds a
 * paged recipe search limited to those ids and narrowed by the chosen include and exclude filters.
 * The result is published through an observable paging flow. All screen data lives in the base
 * class's view state and changes through setState. Filter choices only take effect once
 * getFavourites runs again, as sendFilters and clearFavourites do. Ratings are sent through the
 * category loader and written back into the shared recipe cache.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.analytics.AnalyticsClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import app.recipes.FavoriteRecipesLoader
import app.recipes.FavoriteRemover
import app.recipes.TaxonomyConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.util.Result
import app.ui.screens.FavouritesExpandedItemToggle
import app.ui.screens.FavouritesExcludeFilterToggle
import app.ui.state.ShowFiltersUpdate
import app.ui.state.FavouritesViewState
import app.ui.state.SetSelectedFiltersUpdate
import app.ui.state.ToggleFavouriteJob
import app.ui.state.updateFavouritesWithoutFetching
import recipes.AllergenLoader
import recipes.CategoryLoader
import recipes.RecipeListLoader

class FavouritesViewModel(
    internal val favouritesSource: FavoriteRecipesLoader,
    internal val favoriteRemover: FavoriteRemover,
    private val searchRepository: RecipeListLoader,
    private val ratingRepository: CategoryLoader,
    internal val taxonomyConverter: TaxonomyConverter,
    internal val taxonomyRepository: AllergenLoader,
    internal val analyticsTracker: AnalyticsClient
) : BaseViewModel<FavouritesViewState>() {

    override fun createInitialState() = FavouritesViewState()

    /**
     * Holds the running load so that the next call can cancel it; this keeps at most one load
     * collecting at a time.
     */
    var favouritesJob: Job? = null
    /**
     * Compose state, so replacing it recomposes readers. It stays null until a search has been
     * built for a non-empty favourites list.
     */
    var favouritesFlow: Flow<PagingData<Recipe>>? by mutableStateOf(null)

    fun getFavourites() {
        // Ids whose filter is not found are grouped under a null taxonomy
        val selectedFilters =
            currentState.selectedFilters.groupBy { searchFilterId ->
                currentState.filters.flatMap { it.filters }.find { it.id == searchFilterId }?.taxonomy
            }
                .toMutableMap()

        // Exclude ids are keyed by their taxonomy with "_exclude" appended, so a taxonomy "diet"
        // becomes "diet_exclude". An unknown id gives "null_exclude".
        val selectedExcludeFilters = currentState.selectedExcludeFilters.groupBy { searchFilterId ->
            "${currentState.excludeFilters.flatMap { it.filters }.find { it.id == searchFilterId }?.taxonomy}_exclude"
        }
            .toMutableMap()

        // Filters are grouped before launching, so the query uses the selection as it stood when
        // this was called. The previous load's collection is cancelled first.
        favouritesJob?.cancel()
        favouritesJob = viewModelScope.launch(Dispatchers.IO) {
            // The flow emits a single Success, so the block below runs once per call.
            flow {
                emit(Result.Success(favouritesSource.getFavoriteRecipes()))
            }.collectLatest { result ->
                if (result is Result.Success) {
                    setState {
                        it.copy(
                            favourites = result.data,
                            selectedAllergens = RecipeCache.getAllergens()
                        )
                    }
                    // With no favourites, favouritesFlow and the loading flags are left as they
                    // were.
                    if (currentState.favourites.isNotEmpty()) {
                        favouritesFlow =
                            searchRepository.resolveRecipe(
                                search = currentState.searchTerm,
                                selectedFilters = selectedFilters + selectedExcludeFilters,
                                ids = currentState.favourites.map { it.toString() },
                                null)
                                .cachedIn(viewModelScope)
                        // This collect suspends for as long as the paging flow lives, so the job
                        // stays active until it is cancelled. Each PagingData emission marks the
                        // data ready.
                        favouritesFlow?.collect {
                            setState {
                                it.copy(
                                    loading = false,
                                    pagedDataReady = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the new average rating, or -1 when the id is null, the response has no average, or
     * the call throws.
     */
    suspend fun rateRecipe(rating: Int, id: Long?): Float {
        if (id == null) return -1f
        return try {
            val response = ratingRepository.rateRecipe(id, rating)
            // Update the cached recipe
            RecipeCache.getCachedrecipe(id)?.apply {
                val updated = copy(rating = response.average ?: -1f)
                RecipeCache.addToCache(updated)
            }
            response.average ?: -1f
        } catch (e: Exception) {
            -1f
        }
    }

    fun fetchRecipes() = getFavourites()

    suspend fun refreshRecipes() = updateFavouritesWithoutFetching(this)

    suspend fun toggleFavourite(recipeId: Long) = ToggleFavouriteJob(this, recipeId).execute()

    fun setExpandedState(name: String) = FavouritesExpandedItemToggle(this)(name)

    fun selectExcludeFilter(id: Long) = FavouritesExcludeFilterToggle(this)(id)

    fun selectFilter(id: Long) {
        val selected = currentState.selectedFilters.toMutableList()
        // Toggles the id. For [3, 5], selecting 5 gives [3], and selecting 7 gives [3, 5, 7].
        if (!selected.remove(id)) selected.add(id)
        setState(SetSelectedFiltersUpdate(selected))
    }

    /**
     * Closes the filter sheet and searches the favourites with the selection.
     */
    fun sendFilters() {
        setState(ShowFiltersUpdate(false))
        getFavourites()
    }

    fun resetFilters() = setState { it.copy(selectedFilters = emptyList(), selectedExcludeFilters = emptyList()) }

    fun clearFavourites() {
        // The reset comes first because getFavourites reads the selection from currentState when
        // it is called.
        resetFilters()
        getFavourites()
    }
}
