package app.ui.state

import com.drarerex.recipesapp.data.cache.CurrentUser
import app.util.Result
import com.drarerex.recipesapp.data.model.User
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
import kotlinx.coroutines.flow.flow

// Loads the current user into the cache, then runs the membership use case.
suspend fun authInit(model: AuthViewModel) {
    // The user flow is collected to completion before the membership flow starts, so the cache is
    // set first.
    flow<Result<User>> {
        emit(Result.Success(model.getMeUseCase()))
    }.collect { result ->
        if (result is Result.Success) {
            // On a non-success result the cached user is left unchanged.
            CurrentUser.user = result.value
        }
    }
    flow<Result<Unit>> {
        model.membershipUseCase()
        emit(Result.Success(Unit))
    }.collect { }
}
