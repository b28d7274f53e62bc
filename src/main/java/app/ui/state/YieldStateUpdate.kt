/*
 * Reducer that copies the shopping list state with yield set to the given count.
 */
package app.ui.state

class YieldStateUpdate(private val yieldCount: Int) : (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(state: ShoppingListIntermediateViewState) = state.copy(
        `yield` = yieldCount
    )
}
