package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

internal suspend fun TrackViewScreenCoroutine2(viewModel: RecipesViewModel) {
    // Logs this screen under the fixed name "home".
    viewModel.analyticsTracker.logScreenView("home")
}
