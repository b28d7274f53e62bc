/*
 * Acts as a state reducer that sets the shopping list's selected store to the store captured at
 * construction.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Store

internal class StoreLambda(private val store: Store) : (ShoppingListViewState) -> ShoppingListViewState {
        override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
            return state.copy(selectedStore = store)
        }
    }
