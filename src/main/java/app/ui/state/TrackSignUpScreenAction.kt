package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel

class TrackSignUpScreenAction(
    private val viewModel: SignUpViewModel
) {
    suspend fun perform() {
        // Records the "register" screen name; suspends until the session store returns.
        viewModel.sessionStore.trackScreen("register")
    }
}
