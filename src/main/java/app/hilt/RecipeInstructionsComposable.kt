/*
 * Route content for cooking instructions: reads the recipe id and serving count from the
 * back-stack arguments and gives the screen a back action that pops the stack.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui.screens.RecipeInstructionsScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

class RecipeInstructionsComposable (private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Defaults apply per key: a missing id gives "0", so 0L, and missing servings gives 2;
        // with no arguments bundle, nothing is drawn.
        navBackStackEntry.arguments?.let {
                                RecipeInstructionsScreen(
                                    recipeId = it.getString("id", "0").toLong(),
                                    recipeYield = it.getInt("servings", 2),
                                    onNavigateBack = NavigateBackAction(navController)
                                )
        }
    }
}
