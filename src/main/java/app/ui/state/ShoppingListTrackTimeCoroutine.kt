/*
 * Reports how long the shopping list was open as one analytics event.
 */
package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel

/**
 * Logs timeSpent under "time_spent".
 */
internal fun ShoppingListViewModel.trackTimeSpent(timeSpent: Long) {
        analyticsTracker.run {
            // The Bundle comes first and the event name second.
            logEvent(Bundle().apply {
                putLong("time_spent", timeSpent)
            }, "time_spent_on_shopping_list")
        }
    }
