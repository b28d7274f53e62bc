/*
 * Logs a select_iap_option event through the view model's analyticsTracker, with the chosen
 * option's id and name as string extras in a Bundle.
 */
package app.ui.state

import android.os.Bundle
import com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel

class IapSelectionTrackJob(
    private val viewModel: UpgradesViewModel,
    private val iapId: String,
    private val iapName: String
) {

    fun execute(){
        with(viewModel) {
            analyticsTracker.logEvent(
                Bundle().apply {
                    putString("iap_id", iapId)
                    putString("iap_name", iapName)
                },
                "select_iap_option"
            )
        }
    }
}
