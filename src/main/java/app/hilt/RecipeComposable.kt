/*
 * Route content for recipe details: takes the recipe id from the back-stack arguments and hands it
 * to the screen along with a fresh RecipeDetailsNavigator.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.navigation.RecipeDetailsNavigator
import app.ui.screens.RecipeDetailsScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

class RecipeComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // With no arguments bundle nothing is drawn; a missing recipeId gives 0, while non-numeric
        // text makes toLong throw.
        navBackStackEntry.arguments?.let {
                                RecipeDetailsScreen(
                                    recipeId = it.getString("recipeId")?.toLong() ?: 0L,
                                    navigator = RecipeDetailsNavigator(navController = navController)
                                )
        }
    }
}
