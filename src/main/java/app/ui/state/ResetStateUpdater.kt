package app.ui.state

/**
 * Clears only the error, leaving typed input as it was.
 */
object ResetStateUpdater : (LoginViewState) -> LoginViewState {
 override fun invoke(state: LoginViewState): LoginViewState {
  return state.copy(error = "")
 }
}
