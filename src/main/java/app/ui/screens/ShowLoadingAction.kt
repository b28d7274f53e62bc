/*
 * A no-argument callback that puts the recipes view model into its loading state.
 */
package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

internal class ShowLoadingAction(private val viewModel: RecipesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setLoading(true)
    }
}
