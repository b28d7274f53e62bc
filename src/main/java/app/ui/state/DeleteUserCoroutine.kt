/*
 * Deletes the user via the view model's use case, then navigates to the recipe list.
 */
package app.ui.state

import app.navigation.AuthRoute
import app.util.Result
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
import kotlinx.coroutines.flow.flow

suspend fun ProfileViewModel.deleteUserCoroutine() {
    flow {
        deleteUserUseCase()
        // Reached only if the use case returns without throwing; otherwise collect rethrows and no
        // navigation happens.
        emit(Result.Success(Unit))
    }.collect { result ->
        when (result) {
            is Result.Success -> navigate(AuthRoute.RecipeListRoute.INSTANCE)
            else -> {}
        }
    }
}
