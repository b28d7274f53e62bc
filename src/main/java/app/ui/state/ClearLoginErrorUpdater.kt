/*
 * Stateless singleton that returns a copy of a login state with its error set to an empty string.
 */
package app.ui.state

object ClearLoginErrorUpdater : (LoginViewState) -> LoginViewState {
 override fun invoke(state: LoginViewState): LoginViewState {
  return state.copy(error = "")
 }
}
