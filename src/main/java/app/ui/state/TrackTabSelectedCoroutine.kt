/*
 * Reports which recipe-details tab was selected, tagged with the current recipe's id as a string.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel

internal suspend fun trackTabSelected(viewModel: RecipeDetailsViewModel, value: String) {
    viewModel.analyticsTracker.recipeTabSelected(
        recipeId = viewModel.currentState.recipe.id.toString(),
        tab = value
    )
}
