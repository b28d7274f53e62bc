/*
 * Adds the id to the selected exclude filters if it is absent or removes it if present. The new
 * list is then written through SelectedExcludeFiltersUpdater.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import app.ui.state.SelectedExcludeFiltersUpdater

class RecipesExcludeFilterToggle(
  private val viewModel: RecipesViewModel
) : (Long) -> Unit {
  override fun invoke(id: Long) {
    val newList = viewModel.currentState().selectedExcludeFilters.toMutableList()
    if (newList.contains(id)) {
      // id is a Long, so remove matches the element, not an index.
      newList.remove(id)
    } else {
      newList.add(id)
    }
    viewModel.setState(SelectedExcludeFiltersUpdater(ids = newList))
  }
}
