/*
 * Reducer that turns the login button on or off from the email.
 */
package app.ui.state

import android.util.Patterns

import com.drarerex.recipesapp.ui.viewmodels.LoginViewModel

class LoginEmailStateUpdater(private val viewModel: LoginViewModel) :
    (LoginViewState) -> LoginViewState {
    override fun invoke(state: LoginViewState): LoginViewState {
        // Reads the email from the view model's current state, not from the state passed in.
        return state.copy(loginButtonEnabled = Patterns.EMAIL_ADDRESS.matcher(viewModel.state.value.email).matches())
    }
}
