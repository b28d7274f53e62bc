package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

internal suspend fun trackTimeSpentOnRecipe(viewModel: RecipeDetailsViewModel, timeSpent: Long) {
    // timeSpent is passed unchanged as time spent for the current recipe.
    viewModel.analyticsTracker.timeSpentOnRecipe(
        recipeId = viewModel.currentState.recipe.id.toString(),
        timeSpent = timeSpent
    )
}
