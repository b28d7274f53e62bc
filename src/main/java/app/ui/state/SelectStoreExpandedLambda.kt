/*
 * A reusable state reducer that sets the shopping list's select-store expanded flag.
 */
package app.ui.state

internal class SelectStoreExpandedLambda(private val value: Boolean) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
        return state.copy(isSelectStoreExpanded = value)
    }
}
