/*
 * Recomputes whether the reset-password send button is enabled.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

class ResetPasswordStateUpdater(private val viewModel: ResetPasswordViewModel
) : (ResetPasswordViewState) -> ResetPasswordViewState {
    override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
        // Reads viewModel.currentState, not the state argument; && short-circuits, so a blank code
        // disables the button without running the password checks.
        return state.copy(
            sendButtonEnabled = viewModel.currentState.code.isNotBlank() &&
                    viewModel.passwordsMatch() &&
                    viewModel.isPasswordLongEnough())
    }
}
