/*
 * Clears the sign-up name by setting it to an empty string in the view model state.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import app.ui.state.SetSignUpName

class SignUpNameClearAction(
  private val viewModel: SignUpViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.setState(SetSignUpName(value = ""))
  }
}
