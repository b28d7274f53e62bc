/*
 * Reports an add-to-shopping-list analytics event with the view model's recipe id and the names of
 * the chosen ingredients.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel

class AddResolvedRecipeToShoppingListJob(private val viewModel: ShoppingListIntermediateViewModel) {
    suspend fun execute() {
        with(viewModel) {
            analyticsTracker.addToShoppingList(
                recipe?.id.toString(), state.value.recipe?.resolvedIngredients.orEmpty()
                    .filter { it.findSelectedOption()?.quantity != 0 }
                    .map {
                        // Resolved ingredients with no selected option also pass the filter. Names
                        // come from the recipe ingredient with a matching id, and ingredients with
                        // no match are dropped.
                        recipe?.ingredients.orEmpty()
                            .firstOrNull { ingredient -> ingredient.id == it.wpIngredientId }?.name
                    }
                    .filterNotNull()
            )
        }
    }
}
