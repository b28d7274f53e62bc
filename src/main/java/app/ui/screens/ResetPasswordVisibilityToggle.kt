/*
 * Click handler that flips password visibility: each call reads the current passwordVisible from
 * the held state and dispatches its negation through the view model.
 */
package app.ui.screens

import app.ui.state.PasswordVisibleStateUpdate
import app.ui.state.ResetPasswordViewState
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel
import androidx.compose.runtime.State

class ResetPasswordVisibilityToggle(
    private val state: State<ResetPasswordViewState>,
    private val viewModel: ResetPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setState(PasswordVisibleStateUpdate(!state.value.passwordVisible))
    }
}
