/*
 * Reducer that puts the given id, which may be null, into showAlternatives.
 */
package app.ui.state

class ShowAlternativesLambda(private val id: Long?) : (ShoppingListViewState) -> ShoppingListViewState {
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState {
        return state.copy(showAlternatives = id)
    }
}
