/*
 * Reducer that stores as shoppingList the MY_GROCERIES store entry whose recipe matches the
 * current recipe, or null when none does.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

class RecipeInGroceriesMapper(private val viewModel: RecipeDetailsViewModel) : (RecipeDetailsViewState) -> RecipeDetailsViewState {

    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState {
        val recipeInGroceries = viewModel.shoppingListRepository.getAllRecipes(Store.MY_GROCERIES.id).find { item ->
            val recipeId = viewModel.currentState().recipe.id
            val recipe = item.recipe
            recipe.id == recipeId
        }
        return state.copy(shoppingList = recipeInGroceries)
    }
}
