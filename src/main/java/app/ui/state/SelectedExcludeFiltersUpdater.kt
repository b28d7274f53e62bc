/*
 * A reducer that returns a copied RecipesViewState, so the input is left unmodified and all other
 * fields carry over.
 */
package app.ui.state

/**
 * The ids replace selectedExcludeFilters.
 */
class SelectedExcludeFiltersUpdater(
    private val ids: List<Long>
) : Function1<RecipesViewState, RecipesViewState> {
    override fun invoke(it: RecipesViewState): RecipesViewState {
        return it.copy(
            selectedExcludeFilters = ids
        )
    }
}
