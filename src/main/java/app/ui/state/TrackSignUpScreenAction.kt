package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel

class TrackSignUpScreenAction(
    private val viewModel: SignUpViewModel
) {
    suspend fun perform() {
        // Records the "register" screen name; suspends until the analytics call returns.
        viewModel.analyticsTracker.trackScreen("register")
    }
}
