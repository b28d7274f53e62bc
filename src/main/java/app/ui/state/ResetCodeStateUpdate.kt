package app.ui.state

class ResetCodeStateUpdate(
   val query: String
) : (ResetPasswordViewState) -> ResetPasswordViewState {

   /**
    * Returns a copy with only code replaced; other fields carry over unchanged.
    */
   override fun invoke(state: ResetPasswordViewState): ResetPasswordViewState {
      // Stored as typed and untrimmed; the send button treats an all-space code as blank.
      return state.copy(code = query)
   }
}
