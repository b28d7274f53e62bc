/*
 * When invoked, opens the recipe details screen for the shopping list item's recipe, using the
 * navigator's NavController.
 */
package app.ui.screens

import app.navigation.ShoppingListNavigator
import app.navigation.RecipeDetailsDestination
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel

class ShoppingListRecipeClickAction(
    val navigator: ShoppingListNavigator,
    val item: ShoppingListUIDataModel
) : () -> Unit {

    override fun invoke() {
        val recipeId: Long = item.recipeId
        // The recipe id is wrapped in the destination's arguments, which build the route string
        // passed to navigate.
        navigator.navController.navigate(RecipeDetailsDestination.destination.createRoute(RecipeDetailsDestination.RecipeDetailsArguments(recipeId)))
    }
}
