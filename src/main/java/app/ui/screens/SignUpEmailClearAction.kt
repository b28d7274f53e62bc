package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import app.ui.state.StateFieldUpdater
import app.ui.state.SignUpStateUpdate2

class SignUpEmailClearAction(
  private val viewModel: SignUpViewModel
) : () -> Unit {
  override fun invoke() {
    // The text is cleared first, then the second update is applied with the view model.
    viewModel.setState(StateFieldUpdater(text = ""))
    viewModel.setState(SignUpStateUpdate2(viewModel = viewModel))
  }
}
