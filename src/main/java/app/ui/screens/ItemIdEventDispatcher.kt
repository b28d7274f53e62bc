package app.ui.screens

import app.navigation.FavouritesNavigator
import app.navigation.RecipeDetailsDestination

class ItemIdEventDispatcher(
  private val eventSource: FavouritesNavigator
) : (Long?) -> Unit {
  override fun invoke(id: Long?) {
    // A null id does nothing; otherwise the id is formatted into the details route.
    id?.let {
      eventSource.navController.navigate(
        route = RecipeDetailsDestination
          .destination
          .createRoute(RecipeDetailsDestination.RecipeDetailsArguments(it)),
      )
    }
  }
}
