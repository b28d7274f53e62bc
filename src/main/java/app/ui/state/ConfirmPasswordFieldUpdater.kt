/*
 * Returns a copy of a reset-password state with the confirm field replaced by the text given at
 * construction.
 */
package app.ui.state

/**
 * Writes only confirmPassword.
 */
class ConfirmPasswordFieldUpdater(
 private val text: String
) : (ResetPasswordViewState) -> ResetPasswordViewState {
 override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
  return state.copy(confirmPassword = text)
 }
}
