package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import app.ui.state.QuickFilter
import app.ui.state.SelectedMainFilterUpdate

/**
 * Selects a quick filter if it differs from the current one, then collapses the menu.
 */
class QuickFilterSelectHandler(
    private val viewModel: RecipesViewModel
) : (QuickFilter) -> Unit {
    /**
     * The current filter is read when the filter is tapped, so the comparison uses the latest
     * selection rather than one captured at construction.
     */
    override fun invoke(selectedFilter: QuickFilter) {
        val currentMainFilter = viewModel.currentState().selectedMainFilter
        // Filters are compared by id, so reselecting the current filter sends no event and leaves
        // the menu open.
        if (currentMainFilter.id != selectedFilter.id) {
            // The event goes out before the menu closes, so the new selection is already in state
            // when the collapse happens.
            viewModel.selectQuickFilter(selectedFilter)
            viewModel.setMenuExpanded(false)
        }
    }
}
