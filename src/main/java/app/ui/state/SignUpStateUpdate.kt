/*
 * Reducer that enables the sign-up button only when the view model reports a valid email, matching
 * passwords and a long enough password.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel

internal class SignUpStateUpdate(val viewModel : SignUpViewModel ) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState): SignUpViewState {
        return state.copy(
            signUpButtonEnabled =  viewModel.isEmailValid() && viewModel.isPasswordMatching() && viewModel.isPasswordLongEnough()
        )
    }
}
