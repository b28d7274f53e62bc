/*
 * Renders one shopping-list row. It finds the recipe ingredient whose id equals the item's
 * wpIngredientId, then draws ingredientOptionRow for the selected option followed by a divider.
 * The row's callbacks wrap the caller's handlers so each one receives this item. If no ingredient
 * matches, neither the row nor the divider is emitted.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import app.ui.theme.AppColors

@Composable
fun ShoppingListItemComposable(
    item: ShoppingListUIDataModel,
    recipe: Recipe,
    onOptionSelected: (ShoppingListUIDataModel, Int) -> Unit,
    onDelete: (ShoppingListUIDataModel) -> Unit
) {
    // Rows without a selected option render nothing.
    item.findSelectedOption()?.let { option ->
        val ingredient = (recipe.ingredients ?: emptyList()).firstOrNull {
            // The explicit null check stops a null ingredient id from matching a null
            // wpIngredientId. A null ingredients list is treated as empty, and when ids repeat the
            // first match wins.
            it.id != null && it.id == item.wpIngredientId
        }
        ingredient?.let {
            // The quantity lambda pairs the reported quantity with this item before calling
            // onOptionSelected, and the delete lambda calls onDelete with the same item.
            ingredientOptionRow(
                option,
                it,
                Modifier,
                { quantity -> onOptionSelected(item, quantity) },
                { onDelete(item) }
            )
            // The white background comes before the padding, so it fills the whole 0.6 dp strip,
            // including the 56 dp start and 16 dp end insets.
            Divider(
                Modifier
                    .height(0.6.dp)
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .padding(start = 56f.dp, end = 16f.dp),
                AppColors.divider
            )
        }
    }
}
