package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import app.ui.state.SetExpandedItemsUpdate

/**
 * Adds [itemName] to the expanded items, or removes it if it is already there.
 */
class FavouritesExpandedItemToggle(private val viewModel: FavouritesViewModel) : (String) -> Unit {
    override fun invoke(itemName: String) {
        // Copies the list so the current state is never mutated in place; the new list is sent as
        // a whole event.
        val currentExpanded = ArrayList(viewModel.currentState().expandedItems)
        // A second call with the same name undoes the first, but a re-added name goes to the end
        // of the list.
        if (currentExpanded.contains(itemName)) {
            // remove drops only the first match, so a duplicate id would keep the item expanded.
            currentExpanded.remove(itemName)
        } else {
            currentExpanded.add(itemName)
        }
        viewModel.setState(SetExpandedItemsUpdate(currentExpanded))
    }
}
