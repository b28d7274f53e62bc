/*
 * Reducer that shows the recipe details rating bottom sheet when flag is true and hides it when
 * false.
 */
package app.ui.state

class RateBottomSheetStateUpdate(private val flag: Boolean) :
    (RecipeDetailsViewState) -> RecipeDetailsViewState {
    override fun invoke(state: RecipeDetailsViewState): RecipeDetailsViewState =
        state.copy(showRateBottomSheet = flag)
}
