/*
 * Renders the favourites search row: a search icon, a text field bound to the state's searchTerm,
 * and a trailing slot that shows either a loading indicator or a filter icon. Reading state.value
 * inside the composable makes it recompose whenever a new FavouritesViewState is published. Text
 * edits go to SearchQueryChangeLambda and filter taps go to FavouritesFilterClick, and both are
 * built from the same view model.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppTextField
import app.ui.LoadingIndicator
import app.ui.theme.SearchIconTint
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import com.drarerex.sudachi.R
import app.ui.state.FavouritesViewState

@Suppress("LongMethod", "FunctionName")
@Composable
internal fun FavouritesSearchBar(
    state: State<FavouritesViewState>,
    viewModel: FavouritesViewModel
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_search),
            contentDescription = null,
            tint = SearchIconTint
        )
        val term = state.value.searchTerm
        // weight(1f) gives the field whatever width is left after the search icon and the trailing
        // box are measured, so the filter icon keeps its room.
        AppTextField(
            value = term,
            onValueChange = SearchQueryChangeLambda(viewModel),
            backgroundColor = Color.White,
            singleLine = true,
            hint = stringResource(R.string.hint_search),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Box {
            // While loading is true the filter icon is not shown, so the filters cannot be opened
            // until loading ends.
            if (state.value.loading) {
                LoadingIndicator()
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = FavouritesFilterClick(viewModel)),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
