/*
 * Holds the controller and opens the recipes feed, first popping back through that route.
 */
package app.navigation

import androidx.navigation.NavHostController

class ProfileNavigator(navController: NavHostController) {
    val navController: NavHostController = navController

    fun navigateToFeed() = navController.navigate(RecipesDestination.destination.route(), NavigateToFeed)
}
