/*
 * Immutable UI state for a recipe details screen.
 */
package app.ui.state

import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.Store
import app.ui.base.UiState

/**
 * No property has a default, so all nine values must be passed; only shoppingList and
 * addToShoppingListSelectedStore may be null.
 */
data class RecipeDetailsViewState(
 val recipe: Recipe,
 val selectedTab: String,
 val selectedYield: Int,
 val shoppingList: ShoppingListRecipe?,
 val favouriteRecipes: List<Long>,
 val showRateBottomSheet: Boolean,
 val addToShoppingListSelectedStore: Store?,
 val isLoading: Boolean,
 val mediaUrlMap: Map<Long, String>
) : UiState
