/*
 * Flips password visibility by writing the negation of the current view-state flag back through a
 * PasswordVisibilityUpdate.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import androidx.compose.runtime.State
import app.ui.state.PasswordVisibilityUpdate
import app.ui.state.SignUpViewState

class SignUpPasswordVisibilityToggle(
  private val state: State<SignUpViewState>,
  private val viewModel: SignUpViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.setState(PasswordVisibilityUpdate(visible = !state.value.passwordVisible))
  }
}
