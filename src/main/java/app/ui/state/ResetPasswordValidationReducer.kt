/*
 * Enables the send button only when the code is non-blank, the passwords match and the password is
 * long enough.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

class ResetPasswordValidationReducer(
    private val viewModel: ResetPasswordViewModel
) : (ResetPasswordViewState) -> ResetPasswordViewState {

    /**
     * The code check reads viewModel.currentState() rather than the state argument.
     */
    override fun invoke(state: ResetPasswordViewState) = state.copy(
        sendButtonEnabled = !viewModel.currentState().code.isBlank() &&
                viewModel.passwordsMatch() && viewModel.isPasswordLongEnough()
    )
}
