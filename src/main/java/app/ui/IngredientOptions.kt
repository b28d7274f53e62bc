/*
 * Renders a scrollable list of ingredient options in which each row shows a circular image, the
 * name, the amount with its unit, the price, and an icon that marks whether the row is selected.
 * IngredientOptionsList hands the whole product list, the selected string and the callback to a
 * fresh IngredientItemContent for every index and spaces the rows 8 dp apart. IngredientOptionItem
 * lays out a single row from one model and a Boolean selection flag.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.sudachi.R

@Composable
fun IngredientOptionsList(
    products: List<IngredientOptionUIDataModel>,
    selected: String,
    onSelected: (String) -> Unit,
) {
    LazyColumn {
        // The item from OptionListItems.optionItemContent always comes first, and
        // optionSpacerContent closes the list after the last product row.
        item(content = OptionListItems.optionItemContent)

        // The product value itself is ignored and only the index is passed on, so Content reads
        // its row back out of products.
        itemsIndexed(products) { index, _ ->
            with(IngredientItemContent(products, selected, onSelected)) { Content(index) }
            // The spacer follows every row, the last one included, so there is 8 dp of extra space
            // before the closing item.
            Spacer(modifier = Modifier.height(8.dp))
        }

        item(content = OptionListItems.optionSpacerContent)
    }
}

@Composable
fun IngredientOptionItem(
    product: IngredientOptionUIDataModel,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the image, the name and the amount column level with the row's top edge
    // when the name wraps to a second line.
    Row(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image is clipped to a circle before it is sized, so Crop fills a 38 dp disc and the
        // shadow follows the same circle.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .size(38.dp)
                .shadow(1.dp, CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the name all the width left over after the image, the amount column,
        // the icon and the three 8 dp spacers, so a long name is cut after two lines instead of
        // pushing the items on its right out of the row.
        Text(
            text = product.name,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 4.dp),
            maxLines = 2,
            style = AppTheme.titleSmall
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Amount and unit on one line, price below, aligned to the end
        Column(
            modifier = Modifier.padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row {
                Text(
                    text = product.amount,
                    style = AppTheme.bodySmall.copy(color = AppColors.primary)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = product.unit,
                    style = AppTheme.bodySmall.copy(color = AppColors.primary)
                )
            }
            Text(
                text = product.price,
                style = AppTheme.labelSmall.copy(color = Color.DarkGray, fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A selected row shows ic_added tinted with the Material theme primary, and any other row
        // shows ic_alternate tinted with AppColors.primary; both icons are 24 dp, and their null
        // descriptions leave them out of accessibility output.
        if (selected)
            Icon(
                painter = painterResource(id = R.drawable.ic_added),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        else
            Icon(
                painter = painterResource(id = R.drawable.ic_alternate),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.primary
            )
    }
}
