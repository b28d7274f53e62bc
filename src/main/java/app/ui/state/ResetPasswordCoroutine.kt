/*
 * Sends a reset-password code to the email in the current forgot-password state and shows loading
 * while the request runs. On success it navigates to the reset-password route; on failure it
 * stores a generic error message.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import com.drarerex.sudachi.R
import app.navigation.AuthRoute
import app.util.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun requestResetPasswordCode(model: ForgotPasswordViewModel) {
    // onStart emits EmptyResult first, so isLoading turns true before the request; a later Success
    // or Error turns it false, and catch turns a thrown send failure into Error.
    flow<Result<Unit>> {
            val email = model.state.value.email
            model.userUseCase
                .repository
                .recipeService
                .sendResetPasswordCode(email)
            emit(Result.Success(Unit))
        }.onStart { emit(Result.EmptyResult) }.catch { emit(Result.Error(it)) }.collect { result ->
        model.setState { state ->
            state.copy(isLoading = result is Result.EmptyResult)
        }
        if (result is Result.Success) {
            model.navigate(AuthRoute.ResetPasswordRoute.INSTANCE)
        }

        if (result is Result.Error) {
            val errorString = model.context.getString(R.string.error_generic)
            model.setState { state ->
                state.copy(error = errorString)
            }
        }
    }
}
