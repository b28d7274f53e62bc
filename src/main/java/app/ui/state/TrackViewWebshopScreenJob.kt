/*
 * Records a view of the webshop screen with the view model's analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel

class TrackViewWebshopScreenJob(private val viewModel: MoreViewModel) {
    suspend fun execute() {
        viewModel.analyticsTracker.trackScreen("webshop")
    }
}
