package app.ui.state

/**
 * Despite its general name, this always writes confirmPassword.
 */
class StringFieldUpdater(
 private val text: String
) : (ResetPasswordViewState) -> ResetPasswordViewState {
 override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
  return state.copy(confirmPassword = text)
 }
}
