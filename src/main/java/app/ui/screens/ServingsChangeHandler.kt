/*
 * Saves a servings change by launching onSaveServings on the IO dispatcher in the view model's
 * scope, so the caller returns at once.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal class ServingsChangeHandler(
    private val viewModel: RecipeDetailsViewModel
) : (Float) -> Unit {
    override fun invoke(servings: Float) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // toInt truncates toward zero, e.g. 2.7 is saved as 2.
            viewModel.onSaveServings(servings.toInt())
        }
    }
}
