/*
 * Logs a "purchase_completed" analytics event through the view model's client. The event carries
 * the product id, name and price, all as strings.
 */
package app.billing

import android.os.Bundle
import com.drarerex.recipesapp.billing.IapViewModel

class TrackPurchaseCompletedAction(
    private val viewModel: IapViewModel,
    private val productId: String,
    private val productName: String,
    private val price: Float
) {
    fun track() {
        with(viewModel.analyticsClient) {

            val bundle = Bundle()

            with(bundle) {
                putString("iap_id", productId)
                putString("iap_name", productName)
                // The Float is stored as text: 4.99f becomes "4.99", not a numeric value.
                putString("iap_price", price.toString())
            }

            logEvent(bundle, "purchase_completed")
        }
    }
}
