/*
 * Sets confirm-password visibility to the negation of the flag read from the observed view state
 * at the moment of the tap.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import app.ui.state.SetConfirmPasswordVisibleMapper
import app.ui.state.SignUpViewState
import androidx.compose.runtime.State

class SignUpConfirmPasswordVisibilityToggle(
  private val state: State<SignUpViewState>,
  private val viewModel: SignUpViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.setState(SetConfirmPasswordVisibleMapper(visible = !state.value.confirmPasswordVisible))
  }
}
