/*
 * Handles each search text change by storing the term, cancelling the pending search job and
 * possibly launching a new debounced search on Dispatchers.Default.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.state.RecipesSearchDebounceAction
import app.ui.state.SetSearchTermUpdate

internal class SearchQueryChangedHandler(
    private val viewModel: RecipesViewModel
) : (String) -> Unit {
    override fun invoke(searchTerm: String) {
        viewModel.setState(SetSearchTermUpdate(searchTerm))
        // Cancelling before relaunching means only the latest term's search can finish.
        viewModel.searchJob?.cancel()
        // Blank terms and terms with at least two characters after trimming launch a search; " a"
        // trims to length 1 and launches none.
        if (searchTerm.isBlank() || searchTerm.trim().length >= 2) {
            viewModel.searchJob =
                viewModel.viewModelScope.launch(Dispatchers.Default) { RecipesSearchDebounceAction(viewModel).perform(this) }
        }
    }
}
