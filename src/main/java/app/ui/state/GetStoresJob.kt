/*
 * Fetches the stores from the shopping list repository and puts them on the shared current user.
 */
package app.ui.state

import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
import app.util.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class GetStoresJob(private val viewModel: RecipesViewModel) {
    suspend fun execute() {
        flow {
            // An exception from getStores is not caught here, so it reaches the caller.
            emit(Result.Success(viewModel.shoppingListAccess.repository.getStores()))
        }.collect {
            if (it is Result.Success) {
                // The flow emits once, so each call assigns the store list at most once.
                CurrentUser.availableStores = it.data
            }
        }

    }
}
