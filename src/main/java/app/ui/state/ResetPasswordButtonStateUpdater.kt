/*
 * Reducer that enables the send button only when a code is present and both password checks on the
 * view model pass.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

class ResetPasswordButtonStateUpdater(private val viewModel: ResetPasswordViewModel) :
    (ResetPasswordViewState) -> ResetPasswordViewState {
    override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
        // A code made only of whitespace counts as blank, so the button stays off.
        return state.copy(
            sendButtonEnabled =
                (viewModel.state.value.code.isBlank().not()) &&
                    viewModel.passwordsMatch() &&
                    viewModel.isPasswordLongEnough(),
        )
    }
}
