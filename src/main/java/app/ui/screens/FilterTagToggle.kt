package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

class FilterTagToggle(
    val viewModel: RecipesViewModel,
) : kotlin.jvm.internal.o_2(1),
    ke.l_2 {
    override fun invoke(tagArg: Any?): Any {
        val tag: String = tagArg as String
        val recipesViewModel: RecipesViewModel = viewModel
        val currentState = recipesViewModel.currentState()
        // The selection is copied into a mutable list, so the state's own collection is left as it
        // is.
        val selectedTags =
            yd.v_2.A0(
                (currentState as state.RecipesState).selectedTags,
            )
        // Toggle the tag in the current selection
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
        val event = state.TagSelectionChanged(selectedTags)
        recipesViewModel.onEvent(event)
        return xd.a0_2.a
    }
}
