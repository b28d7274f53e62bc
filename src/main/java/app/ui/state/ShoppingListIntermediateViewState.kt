/*
 * UI state with a loading flag, an optional shopping list recipe, a yield defaulting to 0 and a
 * nullable showAlternatives id.
 */
package app.ui.state

import app.ui.base.UiState
import com.drarerex.recipesapp.data.model.ShoppingListRecipe

data class ShoppingListIntermediateViewState(
    val loading: Boolean = false,
    val recipe: ShoppingListRecipe? = null,
    val `yield`: Int = 0,
    val showAlternatives: Long? = null
) : UiState
