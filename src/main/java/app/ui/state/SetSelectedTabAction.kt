/*
 * Turns a recipe-details tab title into a tracking type and reports it in a coroutine on the view
 * model's scope.
 */
package app.ui.state

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.launch

class SetSelectedTabAction(
    private val viewModel: RecipeDetailsViewModel,
    private val tab: String
) {
    fun perform() {
        // Maps the selected tab title to the type reported for tracking
        val type = when {
            tab == viewModel.context.getString(R.string.tab_supplies) -> "utensils"
            tab == viewModel.context.getString(R.string.tab_nutrition) -> "nutrition"
            else -> "ingredients"
        }
        // perform returns at once; the tracking call runs later and is cancelled if the view
        // model's scope is cancelled.
        viewModel.viewModelScope.launch {
            trackTabSelected(viewModel, type)
        }
    }
}
