/*
 * Reducer that records the given store as the one selected for adding items to the shopping list.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Store

class SetStoreUpdate(
    private val store: Store
) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState =
        state.copy(addToShoppingListSelectedStore = store)
}
