/*
 * Toggles one filter id in the favourites exclude list. It copies the current list, removes the id
 * or appends it, and writes the new list back through setState.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.SetSelectedFiltersUpdate

class FavouritesExcludeFilterToggle(
    private val viewModel: FavouritesViewModel
) : ((Long) -> Unit) {
    override fun invoke(id: Long) {
        // Works on a copy, so the current state is never mutated in place.
        val excludeFilters = viewModel.currentState().selectedExcludeFilters.toMutableList()
        if (excludeFilters.contains(id)) {
            excludeFilters.remove(id)
        } else {
            excludeFilters.add(id)
        }
        viewModel.setState { it.copy(selectedExcludeFilters = excludeFilters) }
    }
}
