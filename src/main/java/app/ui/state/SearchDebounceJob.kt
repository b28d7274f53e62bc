/*
 * Waits one second, then reloads favourites through the view model unless the given scope is no
 * longer active, debouncing search input.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SearchDebounceJob(private val viewModel: FavouritesViewModel) {
    suspend fun run(scope: CoroutineScope) {
        delay(1000L)
        if(scope.isActive) {
            viewModel.getFavourites()
        }
    }
}
