package app.ui.state

/**
 * Writes only the email field.
 */
class LoginEmailUpdater(
 private val text: String
) : (LoginViewState) -> LoginViewState {
 /**
  * Stored as typed; no trimming or validation happens here.
  */
 override fun invoke(state: LoginViewState): LoginViewState {
  return state.copy(email = text)
 }
}
