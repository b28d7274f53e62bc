/*
 * Reducer that sets the intermediate shopping list state's yield to the given servings count.
 */
package app.ui.state

class SetServingsCount(private val servings: Int) :
    (ShoppingListIntermediateViewState) -> ShoppingListIntermediateViewState {
    override fun invoke(it: ShoppingListIntermediateViewState): ShoppingListIntermediateViewState {
        return it.copy(
            `yield` = servings
        )
    }
}
