package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.ui.LoadingIndicator
import app.ui.TextInput
import app.ui.state.RecipesViewState
import app.ui.theme.AppColors
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import com.drarerex.sudachi.R

/**
 * Search bar row: search icon, a text input that takes the remaining width, and a filter or
 * loading slot.
 */
class RecipesSearchBarContent(
    val queryState: r0.n3_2<RecipesViewState>,
    val recipesViewModel: RecipesViewModel
) {

    @Composable
    fun invoke() {
        val verticalAlignment = e1.b_2.a_2.k
        val padding = androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.e_2.a_2.b, 6f, 0.0f, 2)
        Row(modifier = padding, verticalAlignment = verticalAlignment) {
            l0.h2_2.a(e2.b_2.a(android.R.drawable.ic_menu_search), null, null, AppColors.searchIconColor)
            // The query is read from the view state on each recomposition, so the field always
            // shows the stored query.
            val query = queryState.value.searchQuery
            // Weight 1 lets the input fill whatever width the two icons leave.
            val inputModifier = androidx.compose.foundation.layout.g_2.c.weight(1.0f)
            val hint = unnamed.b_2.s(R.string.hint_search)
            TextInput(query, SearchQueryChangeHandler(recipesViewModel), inputModifier, k1.w_2.f, null, null, true, hint, null, false, null, null)
            Box {
                // A progress indicator replaces the filter icon while loading
                if (queryState.value.isLoading) {
                    LoadingIndicator()
                } else {
                    val filterIcon = e2.b_2.a(R.drawable.ic_filter)
                    val tint = p0.q0_2.a_5.current.a
                    // The filter icon is only clickable while not loading, because the indicator
                    // replaces it.
                    l0.h2_2.a(filterIcon, null, androidx.compose.foundation.e_2.c(androidx.compose.ui.e_2.a_2.b, FilterClickHandler(recipesViewModel)), tint)
                }
            }
        }
    }
}
