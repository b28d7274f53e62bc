/*
 * A RecipesViewState transform that is passed as a function; the given QuickFilter replaces the
 * previous one.
 */
package app.ui.state

/**
 * Only selectedMainFilter changes. 
 */
internal class SelectedMainFilterUpdate(private val value: QuickFilter) : (RecipesViewState) -> RecipesViewState {
    override fun invoke(state: RecipesViewState) = state.copy(selectedMainFilter = value)
}
