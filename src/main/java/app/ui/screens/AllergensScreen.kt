/*
 * Shows the allergen filters from the view model's taxonomy as toggle chips, with an info text
 * below that contains an inline icon. Nothing below the top bar is drawn until the taxonomy is
 * non-null. Tapping a chip flips that filter's id in a copy of the current selection. The new list
 * is then written to the view model's selection state, to RecipeCache and to updateAllergens.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.FilterChip
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Filter
import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel
import com.drarerex.sudachi.R
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllergensScreen() {
    val vm: AllergensViewModel = hiltViewModel()
    val taxonomy by vm.taxonomy.collectAsState()
    val selected by vm.selectedAllergens.collectAsState()
    // The Unit key runs trackScreen once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { 
        vm.trackScreen()
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar(stringResource(id = R.string.label_allergens))
        taxonomy?.let {
            FlowRow(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                it.filters.forEach { filter ->
                    val itemName = filter.name ?: filter.slug ?: ""
                    // A filter with a null id never shows as selected, and tapping its chip does
                    // nothing.
                    val isSelected = filter.id != null && selected.contains(filter.id)
                    AllergenRow(item = filter, name = itemName, isSelected = isSelected, vm = vm)
                }
            }
            // Weight 1f makes the spacer take the leftover height of the column, which pushes the
            // info text to the bottom.
            Spacer(modifier = Modifier.width(1.dp).weight(1f))
            // The "allergenIcon" placeholder is replaced by an inline icon
            val infoText = buildAnnotatedString {
                append(stringResource(R.string.label_allergens_info1, "allergenIcon"))
                // The second argument is the alternate text used where no inline content entry
                // matches the id.
                appendInlineContent("allergenIcon", "\uFFFD")
                append(stringResource(R.string.label_allergens_info2, "allergenIcon"))
            }
            // The key must equal the id given to appendInlineContent. The icon is laid out in a
            // 22sp by 20sp box centred on the text line.
            val inlineContent = mapOf(
                "allergenIcon" to InlineTextContent(
                    Placeholder(22.sp, 20.sp, PlaceholderVerticalAlign.Center)
                ) {
                    Icon(imageVector = Icons.Default.Info, contentDescription = null)
                }
            )
            Text(
                text = infoText,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                style = AppTheme.body
            )
        }
    }
}

@Composable
private fun AllergenRow(item: Filter, name: String, isSelected: Boolean, vm: AllergensViewModel) {
    FilterChip(
        name = name,
        selected = isSelected,
        modifier = Modifier.padding(end = 10.dp, bottom = 10.dp),
        onClick = {
            item.id?.let { id ->
                val next = ArrayList(vm.selectedAllergens.value)
                // Example: with selection [3, 7], tapping 7 gives [3] and tapping 5 gives [3, 7,
                // 5].
                if (next.contains(id)) next.remove(id) else next.add(id)
                // Because the list is a copy, the old state value stays unchanged until this
                // assignment replaces it with a new list instance.
                vm.selectedAllergensState.value = next
                
                // The same list goes to the cache and then to the view model, so all three hold
                // the same selection.
                RecipeCache.setAllergens(next)
                vm.updateAllergens(next)
            }
        }
    )
}
