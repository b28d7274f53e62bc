/*
 * Records a view of the terms and conditions screen with the view model's analytics tracker.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel

class TrackViewTermsScreenJob(private val viewModel: MoreViewModel) {
    suspend fun execute() {
        viewModel.analyticsTracker.trackScreen("termsAndConditions")
    }
}
