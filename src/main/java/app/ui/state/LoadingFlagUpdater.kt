/*
 * Returns a copy of the shopping list state with isLoading set to the flag given at construction.
 */
package app.ui.state

class LoadingFlagUpdater(
 private val loading: Boolean
) : (ShoppingListViewState) -> ShoppingListViewState {
 override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
  return state.copy(isLoading = loading)
 }
}
