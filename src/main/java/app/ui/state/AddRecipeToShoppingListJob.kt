/*
 * Sends an analytics event carrying the current recipe's id as text and the names of its
 * ingredients.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

internal suspend fun RecipeDetailsViewModel.addRecipeToShoppingList() {
    val recipeId = currentState().recipe.id
    // Null ingredients give an empty list, and a null name becomes an empty string.
    val ingredients = currentState().recipe.ingredients.orEmpty()
    val ingredientNames = ingredients.map { it.name.orEmpty() }
    analyticsTracker.addToShoppingList(recipeId.toString(), ingredientNames)
}
