/*
 * Returns a copy of the recipes state with isFabExpanded set to the stored flag.
 */
package app.ui.state

class FabExpandedUpdater(
 private val enabled: Boolean
) : (RecipesViewState) -> RecipesViewState {
 override fun invoke(state: RecipesViewState): RecipesViewState {
  return state.copy(isFabExpanded = enabled)
 }
}
