/*
 * Draws one selectable ingredient row followed by a thin divider, for use inside a lazy list.
 * Selection state comes from comparing each item's id with selectedId, and a click hands that
 * item's id to onSelect through IngredientIdCallback.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import app.ui.theme.AppColors

class IngredientItemContent(
    private val ingredients: List<IngredientOptionUIDataModel>,
    private val selectedId: String,
    private val onSelect: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be within the bounds of ingredients, or indexing throws.
        val item = ingredients[index]
        // selectedId is non-null, so an item whose id is null is never shown as selected.
        val isSelected = item.id == selectedId
        // Modifier order puts the click area inside the 16dp horizontal padding, and each row is
        // 69dp tall.
        IngredientOptionItem(
            product = item,
            selected = isSelected,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(onClick = IngredientIdCallback(onSelect, item))
                .height(69.dp)
        )
        // The divider is inset 56dp from the start and 16dp from the end.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.6.dp)
                .padding(start = 56.dp, end = 16.dp),
            color = AppColors.divider
        )
    }
}
