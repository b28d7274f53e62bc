/*
 * Navigates through the favourites navigator's NavController to the recipe details route built
 * from the given id; a null id does nothing.
 */
package app.ui.screens

import app.navigation.FavouritesNavigator
import app.navigation.RecipeDetailsDestination

class OpenRecipeDetailsAction(
  private val navigator: FavouritesNavigator
) : (Long?) -> Unit {
  override fun invoke(id: Long?) {
    id?.let {
      navigator.navController.navigate(
        route = RecipeDetailsDestination
          .destination
          .createRoute(RecipeDetailsDestination.RecipeDetailsArguments(it)),
      )
    }
  }
}
