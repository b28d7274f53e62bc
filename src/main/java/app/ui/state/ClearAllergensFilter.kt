/*
 * Replaces the selected allergens with the recipe cache's full allergen list and leaves every
 * other field of the recipes state unchanged.
 */
package app.ui.state

import com.drarerex.recipesapp.data.cache.RecipeCache

object ClearAllergensFilter: (RecipesViewState) -> RecipesViewState {
    override fun invoke(it: RecipesViewState): RecipesViewState {
        return it.copy(
            selectedAllergens = RecipeCache.getAllergens()
        )
    }
}
