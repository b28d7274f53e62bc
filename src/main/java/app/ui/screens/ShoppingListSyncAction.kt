/*
 * Writes the current recipe into the selected store's shopping list. Any stored ingredients for
 * that recipe are removed first, then the recipe is re-added with the chosen yield and the list is
 * refreshed in the background. onDone runs even when there is no store or recipe.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
import kotlinx.coroutines.launch

class ShoppingListSyncAction(
  private val viewModel: ShoppingListIntermediateViewModel,
  private val onDone: () -> Unit
) : () -> Unit {
  override fun invoke() {
    val store = viewModel.store
    if (store != null && viewModel.recipe != null) {
      // The stored entry for the current recipe on this store, or null if absent.
      val storedRecipe = viewModel
        .dataSource
        .getAllRecipes(store.id.orEmpty())
        .firstOrNull { it.recipe.id == viewModel.recipe?.id }

      // The recipe is already on this store's list: drop its stored ingredients first
      if (storedRecipe != null) {
        // Missing recipe or ingredient ids fall back to 0 in the removal call.
        viewModel.recipe?.ingredients.orEmpty().forEach {
          viewModel.removeIngredientStorage.removeIngredient(
            recipeId = viewModel.recipe?.id ?: 0L,
            ingredientId = it.id ?: 0L,
            storeId = store.id.orEmpty()
          )
        }
      }

      viewModel.currentState.recipe?.let { recipe ->
        val quantity = viewModel.currentState.`yield`
        // Ingredients whose selected option has quantity 0 are dropped, while those with no
        // selected option are kept, since null is not 0.
        viewModel.addRecipeStorage.addRecipe(
          storeId = store.id.orEmpty(),
          shoppingListRecipe = recipe.copy(
            `yield` = quantity,
            resolvedIngredients = viewModel.currentState.recipe?.resolvedIngredients.orEmpty().filter { it.findSelectedOption()?.quantity != 0 }
          )
        )
      }
      // The refresh is launched without being awaited, so onDone can run before it finishes.
      viewModel.viewModelScope.launch {
        viewModel.refreshShoppingList()
      }
    }
    onDone()
  }
}
