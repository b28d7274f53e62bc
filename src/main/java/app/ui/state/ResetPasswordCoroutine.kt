package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.flow.flow

internal suspend fun ResetPasswordCoroutine(model: ForgotPasswordViewModel) {
    FlowUtils.collectWith(
        flow {
            val email = model.state.email
            model.userUseCase
                .repository
                .recipeService
                .sendResetPasswordCode(email)
            emit(Result.Success(Unit))
        }
    ) { result ->
        model.updateState { state ->
            state.copy(isLoading = result is Result.EmptyResult)
        }
        // Navigation to the reset screen happens only after the code request returned without
        // throwing.
        if (result is Result.Success) {
            model.navigate(AuthRoute.ResetPasswordRoute)
        }

        if (result is Result.Error) {
            // Any failure shows one generic message; the specific error is not surfaced.
            val errorString = model.context.getString(R.string.error_generic)
            model.updateState { state ->
                state.copy(error = errorString)
            }
        }
    }
}
