package app.ui.state

/**
 * Despite its general name, this always writes the email field.
 */
class TextFieldUpdater(
 private val text: String
) : (LoginViewState) -> LoginViewState {
 override fun invoke(state: LoginViewState): LoginViewState {
  return state.copy(email = text)
 }
}
