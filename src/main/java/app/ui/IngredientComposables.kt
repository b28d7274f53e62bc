/*
 * Draws three kinds of ingredient row with Compose: a card that pairs a resolved option with the
 * recipe ingredient it stands for, a compact summary of an option, and a row for a recipe
 * ingredient marked with a not-found label. Each row can start with a round 38dp image, then gives
 * a weighted name the free width and puts amount and unit texts after it. The two option rows keep
 * no quantity state. They show the quantity they are given and pass each change up through
 * onUpdateQuantity, so the caller must store the new value and recompose. The summary and info
 * rows read CurrentConfig on each composition to decide whether to show images.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.state.WPMediaType
import app.ui.theme.AmountTextColor
import app.ui.theme.AppTheme
import app.ui.theme.RecipeIngredientTextColor
import coil.compose.AsyncImage
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.sudachi.R

/**
 * Lays out a fixed 72dp row: a left column of two lines that fills the remaining width, and a
 * QuantitySelector at the far right.
 */
@Composable
fun IngredientOptionCard(
    resolvedIngredientOption: IngredientOptionUIDataModel,
    recipeIngredient: Ingredient,
    modifier: Modifier = Modifier,
    onUpdateQuantity: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Loads the image from imageUrl with Coil, clipped to a circle and cropped to fill
                // the 38dp square.
                AsyncImage(
                    model = resolvedIngredientOption.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(38.dp)
                        .shadow(elevation = 1.dp, shape = CircleShape),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The weight makes the name take whatever width the image, amount and unit leave.
                // This keeps amount and unit pinned to the right edge of the line.
                Text(
                    text = resolvedIngredientOption.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    style = AppTheme.displayMedium
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = resolvedIngredientOption.amount,
                    style = AppTheme.displaySmall.copy(color = AmountTextColor)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = resolvedIngredientOption.unit,
                    style = AppTheme.displaySmall.copy(color = AmountTextColor)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Builds the text from the recipe ingredient's own amount, unit and name. With
                // amount "2", unit null and name "eggs" the text becomes "Voor 2  eggs", because
                // the missing unit leaves an empty slot between the two spaces.
                Text(
                    text = "Voor ${recipeIngredient.amount} ${recipeIngredient.unit ?: ""} ${recipeIngredient.name}",
                    style = AppTheme.labelSmall.copy(color = RecipeIngredientTextColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = resolvedIngredientOption.price,
                    style = AppTheme.titleSmall.copy(color = Color.Black, fontWeight = FontWeight.Bold)
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A null quantity is shown as 1. The lambda only forwards the selector's new value, so
        // nothing changes on screen until the caller passes a new resolvedIngredientOption.
        QuantitySelector(
            quantity = resolvedIngredientOption.quantity ?: 1,
            onQuantityChanged = { onUpdateQuantity(it) }
        )
    }
}

/**
 * Shows one option on a white background at least 47dp tall. Unlike the card, it has no recipe
 * line, no price and no fixed height.
 */
@Composable
fun IngredientOptionSummary(
    ingredient: IngredientOptionUIDataModel,
    modifier: Modifier = Modifier,
    onUpdateQuantity: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .background(color = Color.White, shape = RectangleShape)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 47.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Images appear only when the recipes config exists and its flag is exactly true. A null
        // recipes section or a null flag hides the image and its spacer.
        if (CurrentConfig.config.content.recipes?.ingredientsImagesEnabled == true) {
            WPAsyncImage(
                // Ids that are not numeric fall back to 0
                id = try {
                    // A null id also gives 0L. For example "42" becomes 42L, while both null and
                    // "x42" become 0L.
                    ingredient.id?.toLong() ?: 0L
                } catch (e: Exception) {
                    0L
                },
                type = WPMediaType.INGREDIENTS,
                label = "",
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The name is capitalised before display, unlike the name in IngredientOptionCard,
        // which is shown as it is.
        Text(
            text = ingredient.name.replaceFirstChar { it.uppercase() },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 4.dp),
            style = AppTheme.displayMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = ingredient.amount,
            style = AppTheme.displaySmall.copy(color = AmountTextColor)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // A null unit is shown as an empty text, but the 4dp spacers on both sides remain.
        Text(
            text = ingredient.unit ?: "",
            style = AppTheme.displaySmall.copy(color = AmountTextColor)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The selector is hidden only for a quantity of zero or below. A null quantity still shows
        // the selector, set to 1. For example, quantity 0 gives a row with no selector, and
        // quantity 3 shows 3.
        if (ingredient.quantity == null || ingredient.quantity > 0)
            QuantitySelector(
                quantity = ingredient.quantity ?: 1,
                onQuantityChanged = { onUpdateQuantity(it) }
            )
    }
}

/**
 * Shows a recipe Ingredient with no option attached. It has no quantity control and no callback,
 * and its name, amount and unit fall back to empty text when null.
 */
@Composable
fun IngredientInfo(
    ingredient: Ingredient,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 47.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (CurrentConfig.config.content.recipes?.ingredientsImagesEnabled == true) {
            // Here the id is already a Long, so only null needs the 0L fallback. No string parsing
            // is needed.
            WPAsyncImage(
                id = ingredient.id ?: 0L,
                type = WPMediaType.INGREDIENTS,
                label = "",
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = ingredient.name ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = AppTheme.displayMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // Above the amount it stacks the label_not_found string in the theme's error colour,
            // right-aligned with the amount and unit beneath it.
            Text(
                text = stringResource(R.string.label_not_found),
                style = AppTheme.displaySmall.copy(color = MaterialTheme.colorScheme.error)
            )
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = ingredient.amount ?: "",
                    style = AppTheme.displaySmall.copy(color = AmountTextColor)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = ingredient.unit ?: "",
                    style = AppTheme.displaySmall.copy(color = AmountTextColor)
                )
            }
        }
        // The row ends with a fixed 32dp gap after the amount column, where the option rows place
        // a QuantitySelector.
        Spacer(modifier = Modifier.width(32.dp))
    }
}
