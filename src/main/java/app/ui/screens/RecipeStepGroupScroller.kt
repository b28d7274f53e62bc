/*
 * Callback that scrolls a recipe's step list to the first step after stepIndex that belongs to a
 * different group. It reads the recipe from the view model's current state when invoked and
 * launches the animated scroll in the given coroutine scope.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecipeStepGroupScroller(
    private val viewModel: RecipeDetailsViewModel,
    private val stepIndex: Int,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        val recipe = viewModel.currentState.recipe
        val currentStep = recipe.instructions?.get(stepIndex)
        // Example: groupIds [1, 1, 2] from stepIndex 0 stop at index 2; from stepIndex 2, index
        // reaches 3, becomes -1 and nothing scrolls. Null instructions count as empty, which also
        // gives -1.
        var index = stepIndex
        var groupId: Long? = null
        // Find the first following step that belongs to another group
        do {
            index++
            if (index >= (recipe.instructions ?: emptyList()).size) {
                index = -1
                break
            }
            groupId = recipe.instructions?.get(index)?.groupId
        } while (groupId == currentStep?.groupId)
        if (index >= 0) {
            coroutineScope.launch {
                // Uses the step index directly as the list item position.
                listState.animateScrollToItem(index)
            }
        }
    }
}
