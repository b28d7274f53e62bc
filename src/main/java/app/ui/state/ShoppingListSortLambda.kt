/*
 * State reducer that re-sorts the shopping list by the given sort type and records that type.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

class ShoppingListSortLambda(
    private val viewModel: ShoppingListViewModel,
    private val filter: ShoppingListSortType
) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState {

        // The list comes from viewModel.currentState(), not from the incoming state, and is sorted
        // by the companion sortIngredients.
        return state.copy(
            shoppingList = ShoppingListViewModel.sortIngredients(
                viewModel.currentState().shoppingList,
                filter
            ), sortType = filter
        )
    }
}
