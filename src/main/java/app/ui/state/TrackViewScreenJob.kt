/*
 * Records a view of the more screen with the view model's analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel

class TrackViewScreenJob(private val viewModel: MoreViewModel) {
    suspend fun execute() {
        viewModel.analyticsTracker.trackScreen("more")
    }
}
