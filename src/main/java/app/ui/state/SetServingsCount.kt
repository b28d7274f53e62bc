package app.ui.state

import functions.OneArgFunction

class SetServingsCount(private val servings: Int) :
    OneArgFunction<ShoppingListIntermediateViewState, ShoppingListIntermediateViewState> {
    override fun invoke(it: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState {
        // Replaces the servings count as given, with no bounds check.
        return it.copy(
            servings = servings
        )
    }
}
