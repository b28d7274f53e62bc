/*
 * Finds the recipe ingredient that matches one shopping list entry by id and renders it with an
 * inset divider. Rows whose entry has no matching ingredient render nothing.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import app.ui.IngredientInfo
import app.ui.theme.AppColors

/**
 * Shows the recipe ingredient matching the shopping list item at [index], followed by a divider.
 */
@Composable
fun ShoppingIngredientRow(
    shoppingItems: List<ShoppingListUIDataModel>,
    recipe: Recipe,
    index: Int
) {
    // The index must be within shoppingItems, or the list lookup throws.
    val item = shoppingItems[index]
    // A null ingredient list is treated as empty. The first ingredient whose id equals the entry's
    // wpIngredientId wins, and no match gives null.
    val ingredient = recipe.ingredients.orEmpty().find { it.id == item.wpIngredientId }

    if (ingredient != null) {
        IngredientInfo(
            ingredient = ingredient,
            modifier = Modifier.background(AppColors.background, androidx.compose.ui.graphics.RectangleShape)
        )

        // Background is applied before padding, so it spans the full width while the divider line
        // itself is inset 56dp at the start and 16dp at the end.
        Divider(
            modifier = Modifier
                .background(AppColors.background, RectangleShape)
                .fillMaxWidth()
                .height(0.6.dp)
                .padding(start = 56.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
