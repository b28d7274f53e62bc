/*
 * Empties the sign-up email, then applies a SignUpButtonStateUpdate built from the same view
 * model.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import app.ui.state.SignUpEmailUpdater
import app.ui.state.SignUpButtonStateUpdate

class SignUpEmailClearAction(
  private val viewModel: SignUpViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.setState(SignUpEmailUpdater(text = ""))
    viewModel.setState(SignUpButtonStateUpdate(viewModel = viewModel))
  }
}
