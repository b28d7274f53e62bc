/*
 * Lazy list item that draws the shopping list confirm button. It wires the button to a fresh
 * ShoppingListSyncAction built from the view model and the completion callback. The shopping list
 * id is passed as the button's recipeId.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ShoppingListConfirmItem(
  private val shoppingListId: Long,
  private val viewModel: ShoppingListIntermediateViewModel,
  private val onDone: () -> Unit
) {
  @Composable
  operator fun invoke(
    @Suppress("unused") it: LazyItemScope
  ) {
    ShoppingListConfirmButton(
      recipeId = shoppingListId,
      shoppingListSyncAction = ShoppingListSyncAction(
        viewModel = viewModel,
        onDone = onDone
      )
    )
  }
}
