/*
 * Puts the given favourite-recipe id list into a recipes state; data class copy is shallow, so the
 * same ArrayList instance is shared.
 */
package app.ui.state

class FavouriteRecipesUpdater(
 private val favouriteRecipeIds: ArrayList<Long>
) : (RecipesViewState) -> RecipesViewState {
 override fun invoke(state: RecipesViewState): RecipesViewState {
  return state.copy(favouriteRecipeIds = favouriteRecipeIds)
 }
}
