/*
 * Reducer that sets selectedYield from a shared Int reference, read when the reducer runs rather
 * than when it is built.
 */
package app.ui.state

import kotlin.jvm.internal.Ref

class SelectedYieldUpdate(
    private val ref: Ref.IntRef
) : (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState =
        state.copy(selectedYield = ref.element)
}
