/*
 * Toggles a recipe's favourite status. An existing favourite is removed; otherwise the recipe is
 * added to the signed-in user's collection or to the local favourites store. The favourite list is
 * then reloaded into state.
 */
package app.ui.state

import androidx.preference.PreferenceManager
import app.util.Result
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun RecipeDetailsViewModel.toggleFavouriteRecipe(recipeId: Long) {
    // Logs the status before the toggle, read from the state at call time.
    analyticsTracker.logFavouriteToggle(recipeId.toString(), currentState.favouriteRecipes.contains(recipeId))

    val flow: Flow<Result<List<Long>>> = flow {
        val state = currentState
        if (state.favouriteRecipes.contains(recipeId)) {
            favoriteRemover.removeFavorite(recipeId)
        } else {
            val repositories = favoriteAdder
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(repositories.context)
            // A missing or null value becomes an empty string, which counts as signed out.
            val token = preferenceManager.getString(".jwtToken", "") ?: ""
            // A stored token means the user is signed in
            if (token.isNotBlank()) {
                repositories.recipes.recipeService.addToUserCollection(recipeId, state.selectedYield)
            } else {
                repositories.favorites.toggleFavoriteRecipe(recipeId)
            }
        }
        emit(Result.Success(favoriteRecipesLoader.getFavoriteRecipes()))
    }

    flow.collectLatest { result ->
        setState { it.copy(isLoading = result is Result.EmptyResult) }
        // The flow emits only Success, so isLoading ends false and favouriteRecipes is replaced
        // with the reloaded ids.
        if (result is Result.Success) {
            setState { it.copy(favouriteRecipes = result.data) }
        }
    }
}
