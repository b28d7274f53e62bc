/*
 * Reducer that enables the sign-up button from the view model's validation checks.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel

class SignUpButtonStateUpdate(private val viewModel: SignUpViewModel) :
    (SignUpViewState) -> SignUpViewState {
    override fun invoke(it: SignUpViewState): SignUpViewState {
        // All three checks must pass. They run in order and stop at the first false one.
        return it.copy(
            signUpButtonEnabled =
            viewModel.isEmailValid() &&
                    viewModel.isPasswordMatching() &&
                    viewModel.isPasswordLongEnough()
        )
    }
}
