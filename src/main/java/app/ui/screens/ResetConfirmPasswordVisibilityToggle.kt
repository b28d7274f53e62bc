/*
 * Callback that flips the confirm-password visibility flag. It reads the current value from the
 * observed Compose State and pushes the negated flag to the view model through a state copier.
 */
package app.ui.screens

import androidx.compose.runtime.State
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel
import app.ui.state.ConfirmPasswordVisibleCopier
import app.ui.state.ResetPasswordViewState

class ResetConfirmPasswordVisibilityToggle(
    private val passwordState: State<ResetPasswordViewState>,
    private val viewModel: ResetPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        // The new value is computed from the State snapshot, not from the view model, so each
        // toggle inverts whatever that State last held.
        val newPasswordVisible = !(passwordState.value.confirmPasswordVisible)
        viewModel.setState(ConfirmPasswordVisibleCopier(newPasswordVisible))
    }
}
