/*
 * Wraps a reset of the recipes view model as a no-argument function value that can be passed as a
 * plain callback.
 */
package app.ui.screens

import app.ui.state.DefaultStateUpdate
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Sends [DefaultStateUpdate] to the [RecipesViewModel].
 */
class ResetStateAction(private val viewModel: RecipesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(DefaultStateUpdate)
    }
}
