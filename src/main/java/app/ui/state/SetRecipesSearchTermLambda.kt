package app.ui.state

/**
 * Reducer that replaces searchTerm with the given term, keeping other fields.
 */
internal class SetRecipesSearchTermLambda(private val value: String) : Function1<RecipesViewState, RecipesViewState> {
    /**
     * Does not start a search; the term is only stored.
     */
    override fun invoke(currentState: RecipesViewState): RecipesViewState =
        currentState.copy(searchTerm = value)
}
