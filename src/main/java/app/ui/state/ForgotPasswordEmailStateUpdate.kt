package app.ui.state

import android.util.Patterns
import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel

class ForgotPasswordEmailStateUpdate(
   val viewModel: ForgotPasswordViewModel
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {

   // Re-validates the email currently held in the view model's state
   override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState {
      // Validates the email stored in the view model's state, not in the passed state, so they
      // must agree.
      return state.copy(sendButtonEnabled = Patterns.EMAIL_ADDRESS.matcher(viewModel.state.value.email).matches())
   }
}
