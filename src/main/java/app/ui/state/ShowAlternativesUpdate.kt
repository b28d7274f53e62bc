/*
 * Reducer that stores the given id in showAlternatives; passing null clears it.
 */
package app.ui.state

class ShowAlternativesUpdate(
    private val value: Long?
) : (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(state: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState =
        state.copy(showAlternatives = value)
}
