package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.SetSelectedFiltersUpdate

/**
 * Toggles one id in the exclude-filter list and dispatches the whole new list.
 */
class ToggleFavouriteAction(
    private val viewModel: FavouritesViewModel
) : ((Long) -> Unit) {
    override fun invoke(id: Long) {
        // The state is copied to a mutable list, so the state it came from is never changed in
        // place.
        val oldState = viewModel.currentState().selectedExcludeFilters.toMutableList()
        if (oldState.contains(id)) {
            // This removes only the first match, so if the list holds a duplicate id, one copy
            // stays.
            oldState.remove(id)
        } else {
            oldState.add(id)
        }
        viewModel.dispatch { it.copy(selectedExcludeFilters = oldState) }
    }
}
