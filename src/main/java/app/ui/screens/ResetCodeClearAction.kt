/*
 * Clears the reset code by setting it to an empty string, then applies a second state update built
 * from the same view model.
 */
package app.ui.screens

import app.ui.state.ResetPasswordStateUpdater
import app.ui.state.ResetCodeStateUpdate
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel

class ResetCodeClearAction(val viewModel: ResetPasswordViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.setState(ResetCodeStateUpdate(""))
        viewModel.setState(ResetPasswordStateUpdater(viewModel))
    }
}
