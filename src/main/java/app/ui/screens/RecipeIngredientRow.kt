package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AmountTextColor
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.data.model.Ingredient

/**
 * One recipe ingredient: name, the amount as given (already scaled by the caller) and the unit.
 */
@Composable
fun IngredientRow(
    ingredient: Ingredient,
    amount: String,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The whole column, divider included, is one click target.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name takes the remaining width, which pushes the amount and unit to the end.
            Text(
                text = ingredient.name ?: "",
                modifier = Modifier.weight(1f),
                style = AppTheme.titleMedium
            )
            Text(text = amount, style = AppTheme.titleSmall.copy(color = AmountTextColor))
            Spacer(modifier = Modifier.width(4.dp))
            // A null unit shows as empty, but the 4 dp spacer stays, so a gap remains after the
            // amount.
            Text(text = ingredient.unit ?: "", style = AppTheme.titleSmall.copy(color = AmountTextColor))
        }
        if (showDivider) Divider(color = AppColors.divider)
    }
}
