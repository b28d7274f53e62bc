/*
 * Click handler that sends a recipe tap either to the locked-recipe screen or to that recipe's
 * details screen.
 */
package app.ui.screens

import app.navigation.RecipeLockedDestination
import app.navigation.RecipeDetailsDestination
import app.navigation.RecipesNavigator
import com.drarerex.recipesapp.data.model.Recipe

@Suppress("FunctionName")
internal class RecipeAccessCheck(
    private val recipe: Recipe,
    private val navigator: RecipesNavigator
) : (Long?) -> Unit {
    override fun invoke(id: Long?) {
        // A null id does nothing.
        id?.also {
            // Access is judged from the recipe given at construction, while the details route is
            // built from the id argument. For example, invoking with 42 opens details for 42.
            if (!recipe.hasAccess()) {
                navigator.navController.navigate(RecipeLockedDestination.destination.route())
            } else {
                navigator.navController.navigate(
                    RecipeDetailsDestination.destination.createRoute(RecipeDetailsDestination.RecipeDetailsArguments(it))
                )
            }
        }
    }
}
