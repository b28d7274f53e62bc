/*
 * Reducer replacing expandedItems with the given list, keeping other state fields.
 */
package app.ui.state

internal class SetExpandedItemsLambda(private val value: List<String>) : Function1<RecipesViewState, RecipesViewState> {
    override fun invoke(currentState: RecipesViewState): RecipesViewState =
        currentState.copy(expandedItems = value)
}
