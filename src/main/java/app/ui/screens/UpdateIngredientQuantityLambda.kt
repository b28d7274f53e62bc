/*
 * Changes the quantity of one option of one ingredient inside the view model's recipe list, stores
 * the changed recipe under the currently selected store, then sets a fresh shopping-list state. A
 * negative quantity, or a recipe no longer in the list, returns before anything changes.
 */
package app.ui.screens

import app.ui.state.ShoppingListStateLambda
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

/**
 * Sets the quantity of one shopping list item's chosen option, in the list shown and in the stored
 * list of the selected store.
 */
class UpdateIngredientQuantityLambda(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListUIDataModel,
    private val optionId: String
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        if (quantity < 0) return
        // The item is matched to its recipe by id; a result of -1 means the recipe is gone, so
        // nothing is written.
        val index = viewModel.recipes.indexOfFirst { it.recipe.id == item.recipeId }
        if (index < 0) return
        val recipe = viewModel.recipes[index]
        // Only options whose id is optionId, inside ingredients whose wpIngredientId matches the
        // item, change; every other ingredient and option is kept as it was.
        val updated = recipe.copy(resolvedIngredients = recipe.resolvedIngredients.map { ingredient ->
            if (ingredient.wpIngredientId != item.wpIngredientId) ingredient
            else ingredient.copy(ingredientOptions = ingredient.ingredientOptions.map { if (it.id == optionId) it.copy(quantity = quantity) else it })
        })
        viewModel.recipes[index] = updated
        viewModel.addRecipeStorage.addRecipe(viewModel.currentState.selectedStore.id, updated)
        viewModel.setState(ShoppingListStateLambda(viewModel))
    }
}
