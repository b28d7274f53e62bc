package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel
import app.analytics.AnalyticsClient

/**
 * Logs timeSpent under "time_spent"; casting analyticsTracker throws unless it is an AnalyticsClient.
 */
internal fun ShoppingListViewModel.trackTimeSpent(timeSpent: Long) {
        (analyticsTracker as AnalyticsClient).run {
            analytics.logEvent(Bundle().apply {
                putLong("time_spent", timeSpent)
            }, "time_spent_on_shopping_list")
        }
    }
