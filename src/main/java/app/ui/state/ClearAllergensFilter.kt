package app.ui.state

import com.drarerex.recipesapp.data.cache.RecipeCache
import functions.OneArgFunction

object ClearAllergensFilter: OneArgFunction<RecipesViewState, RecipesViewState> {
    override fun invoke(it: RecipesViewState): RecipesViewState {
        // Resets the selection to every cached allergen rather than to an empty list.
        return it.copy(
            selectedAllergens = RecipeCache.allergens
        )
    }
}
