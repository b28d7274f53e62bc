/*
 * Returns a copy of RecipesViewState whose carouselRecipes map is replaced by the given groups.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe

internal class RecipeGroupsUpdate(private val groups:  Map<String, List<Recipe>>) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(carouselRecipes = groups,)
}
