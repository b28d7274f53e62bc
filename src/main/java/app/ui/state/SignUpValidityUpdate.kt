/*
 * Sets signUpButtonEnabled to true only when the email, password-match and password-length checks
 * all pass; && skips the later checks after the first false.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel

internal class SignUpValidityUpdate(private val viewModel: SignUpViewModel) : (SignUpViewState) -> SignUpViewState {
    override fun invoke(state: SignUpViewState): SignUpViewState {
        val result = viewModel.isEmailValid() && viewModel.isPasswordMatching() && viewModel.isPasswordLongEnough()
        return state.copy(signUpButtonEnabled = result)
    }
}
