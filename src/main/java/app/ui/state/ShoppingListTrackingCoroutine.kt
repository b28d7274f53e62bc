package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

/**
 * Reports the shopping list screen as "list" through analyticsTracker.
 */
suspend fun ShoppingListViewModel.trackShoppingListScreen() {
    analyticsTracker.trackScreen("list")
}
