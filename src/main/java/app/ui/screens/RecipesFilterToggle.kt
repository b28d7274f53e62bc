/*
 * Toggles one id in a copy of the selected filters and stores it by copying the state, e.g. [1, 4]
 * toggled with 4 becomes [1].
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

class RecipesFilterToggle(
  private val viewModel: RecipesViewModel
) : (Long) -> Unit {
  override fun invoke(id: Long) {
    val newList = viewModel.currentState().selectedFilters.toMutableList()
    if (newList.contains(id)) {
      newList.remove(id)
    } else {
      newList.add(id)
    }
    viewModel.setState { it.copy(selectedFilters = newList) }
  }
}
