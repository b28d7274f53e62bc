/*
 * Toggles one tag in the view model's expanded items: it copies the current list, removes the tag
 * if present or appends it if not, and writes the result back through SetExpandedItemsLambda.
 */
package app.ui.screens

import app.ui.state.SetExpandedItemsLambda
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

class FilterTagToggle(
    val viewModel: RecipesViewModel,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        val currentState = viewModel.currentState()
        val selectedTags = currentState.expandedItems.toMutableList()
        // Toggle the tag in the current selection
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
        viewModel.setState(SetExpandedItemsLambda(selectedTags))
    }
}
