/*
 * Clears the forgot-password email by pushing two state updates to the view model, in order, when
 * invoked.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import app.ui.state.ForgotPasswordEmailStateUpdate
import app.ui.state.ForgotPasswordEmailLambda

class ForgotPasswordEmailClearAction(
    private val viewModel: ForgotPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setState(ForgotPasswordEmailLambda(""))
        // Applied second, after the email text has already been set to an empty string.
        viewModel.setState(ForgotPasswordEmailStateUpdate(viewModel))
    }
}
