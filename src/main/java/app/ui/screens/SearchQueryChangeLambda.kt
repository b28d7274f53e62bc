/*
 * Handles favourites search input by storing the term, then debouncing the fetch. It cancels the
 * previous job and fetches after 300 ms.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.state.SetFavouritesSearchTerm

internal class SearchQueryChangeLambda(
    private val viewModel: FavouritesViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.setState(SetFavouritesSearchTerm(query))
        viewModel.favouritesJob?.cancel()
        // Fetches for a blank query or one with at least two characters after trimming. For
        // example, "a" only updates the term and cancels the pending fetch.
        if (query.isBlank() || query.trim().length >= 2) {
            viewModel.favouritesJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                delay(300)
                viewModel.fetchRecipes()
            }
        }
    }
}
