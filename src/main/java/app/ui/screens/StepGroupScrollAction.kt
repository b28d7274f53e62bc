/*
 * Scrolls a pager back from a given step by walking backward over steps that share its groupId,
 * landing on the last step of the preceding group.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StepGroupScrollAction(
    private val viewModel: RecipeDetailsViewModel,
    private val stepIndex: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {

    override fun invoke() {
        val recipe = viewModel.state.value.recipe
        // stepIndex must be within the instructions list when that list is non-null, or get
        // throws.
        val instruction = recipe.instructions?.get(stepIndex)
        var firstIndexOfInstructionGroup = stepIndex
        // With groupIds [A, A, B, B] and stepIndex 3, index 2 matches and index 1 does not, so the
        // pager goes to page 1; from stepIndex 1 the index reaches -1 and nothing scrolls.
        do {
            firstIndexOfInstructionGroup--
        } while (firstIndexOfInstructionGroup >= 0 && recipe.instructions?.get(
                firstIndexOfInstructionGroup
            )?.groupId == instruction?.groupId
        )
        if (firstIndexOfInstructionGroup >= 0) {
            scope.launch { pagerState.scrollToPage(firstIndexOfInstructionGroup) }
        }
    }
}
