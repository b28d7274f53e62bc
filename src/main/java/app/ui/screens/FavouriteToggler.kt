package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.SetExpandedItemsUpdate

/**
 * Adds [recipeId] to the expanded items, or removes it if it is already there.
 */
class FavouriteToggler(private val viewModel: FavouritesViewModel) : (String) -> Unit {
    override fun invoke(recipeId: String) {
        // Copies the list so the current state is never mutated in place; the new list is sent as
        // a whole event.
        val currentExpanded = ArrayList(viewModel.currentState().expandedItems)
        if (currentExpanded.contains(recipeId)) {
            // remove drops only the first match, so a duplicate id would keep the item expanded.
            currentExpanded.remove(recipeId)
        } else {
            currentExpanded.add(recipeId)
        }
        viewModel.onEvent(SetExpandedItemsUpdate(currentExpanded))
    }
}
