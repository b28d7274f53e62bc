/*
 * Waits one second before a recipe search, then, if the caller's scope is still active, fetches on
 * the IO dispatcher and clears the loading flag.
 */
package app.ui.state

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RecipesSearchDebounceAction(
    private val viewModel: RecipesViewModel
) {
    suspend fun perform(scope: CoroutineScope) {
        // Debounce: only search and clear loading if this search was not cancelled meanwhile
        delay(1000)
        if (scope.isActive) {
            // Launched in the view model's own scope, so once started the fetch is not cancelled
            // along with the caller's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchRecipes()
                viewModel.setLoading(false)
            }
        }
    }
}
