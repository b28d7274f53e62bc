/*
 * Switches the recipe details state to the ingredients tab and attaches the My Groceries
 * shopping-list entry for the current recipe.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import com.drarerex.sudachi.R

class SelectIngredientsTabReducer(
    private val viewModel: RecipeDetailsViewModel
) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState {
        // This reads every entry for that store on each call, and find yields null when the recipe
        // is absent, which clears shoppingList.
        val shoppingList = viewModel.shoppingListRepository.getAllRecipes(Store.MY_GROCERIES.id)
        return state.copy(
            selectedTab = viewModel.context.getString(R.string.tab_ingredients),
            shoppingList = shoppingList.find { it.recipe.id == viewModel.currentState().recipe.id },
        )
    }
}
