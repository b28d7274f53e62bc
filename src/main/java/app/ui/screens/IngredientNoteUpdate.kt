/*
 * Saves a note onto the ingredient whose alternatives are currently shown, then clears that
 * selection. The view model's resolved ingredients are copied and the matching entry is swapped
 * for a copy carrying the note. The edited copy is then written back.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
import androidx.compose.runtime.State
import app.ui.state.ShoppingListCopyUpdate
import app.ui.state.ShowAlternativesUpdate
import app.ui.state.ShoppingListIntermediateViewState

class IngredientNoteUpdate(
  private val viewModel: ShoppingListIntermediateViewModel,
  private val viewState: State<ShoppingListIntermediateViewState>
) : (String) -> Unit {
  override fun invoke(note: String) {
    // When showAlternatives is null, -1 is searched for instead, and with no matching id the list
    // is written back unchanged.
    val ingredientId = viewState.value.showAlternatives ?: -1L

    val oldIngredients = viewModel.currentState.recipe?.resolvedIngredients.orEmpty().toMutableList()
    val index = oldIngredients.indexOfFirst { it.wpIngredientId == ingredientId }
    if (index >= 0) {
      val ingredient = oldIngredients[index]
      // Removing and re-adding at the same index keeps the ingredient in its original list
      // position.
      oldIngredients.remove(ingredient)
      oldIngredients.add(
        index = index,
        element = ingredient.copy(ingredientNote = note)
      )
    }

    viewModel.setState(ShoppingListCopyUpdate(viewModel = viewModel, recipes = oldIngredients))
    viewModel.setState(ShowAlternativesUpdate(value = null))
  }
}
