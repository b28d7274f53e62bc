/*
 * Renders a search bar row: a search icon, a single-line text field bound to the view state's
 * search term, and a trailing slot that shows either a loading indicator or a clickable filter
 * icon. Text edits go to the view model through SearchQueryChangedHandler, and tapping the filter
 * icon asks the view model to show the filter sheet. The row keeps no text of its own; it reads
 * view state each time it composes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.ui.LoadingIndicator
import app.ui.AppTextField
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.state.RecipesViewState
import app.ui.theme.AppColors
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import com.drarerex.sudachi.R

class RecipesSearchBarContent(
    val viewState: State<RecipesViewState>,
    val recipesViewModel: RecipesViewModel
) {

    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(android.R.drawable.ic_menu_search), null, tint = AppColors.searchIconColor)
            // Reading the State value during composition subscribes this row to it, so the field
            // shows the term held in view state rather than locally typed text.
            val query = viewState.value.searchTerm
            AppTextField(
                value = query,
                onValueChange = SearchQueryChangedHandler(recipesViewModel),
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                backgroundColor = Color.White,
                singleLine = true,
                hint = stringResource(R.string.hint_search),
            )
            Box {
                // A progress indicator replaces the filter icon while loading
                if (viewState.value.loading) {
                    LoadingIndicator()
                } else {
                    Icon(
                        painterResource(R.drawable.ic_filter),
                        null,
                        Modifier.clickable { recipesViewModel.setFilterSheetVisible(true) },
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
