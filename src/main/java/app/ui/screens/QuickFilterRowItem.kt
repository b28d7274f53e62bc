package app.ui.screens

import app.ui.theme.AppColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.RecipesViewState
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Reads state.value here, so any state change recomposes the row with the latest filters and
 * selection.
 */
@Composable
internal fun LazyItemScope.QuickFilterRowItem(state: State<RecipesViewState>, viewModel: RecipesViewModel) {
    // A new QuickFilterSelectHandler is built on every recomposition. The background comes before
    // the padding, so the colour also fills the 8 dp top gap.
    QuickFilterRow(
        state.value.quickFilters,
        state.value.selectedMainFilter,
        QuickFilterSelectHandler(viewModel),
        modifier = Modifier.fillMaxWidth().background(AppColors.filterRowBackground).padding(top = 8.dp)
    )
}
