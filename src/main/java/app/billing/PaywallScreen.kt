/*
 * Shows the RevenueCat Paywall for one offering, with dismissal mapped to navigateUp. The listener
 * remembers the product when a purchase starts. It logs start and completion analytics in
 * viewModelScope. On purchase or restore, it passes the returned customer info to
 * applyEntitlements. selectedProduct links the start and completion callbacks, so the completion
 * event reports the product captured at start.
 */
package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.billing.IapViewModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.revenuecat.purchases.ui.revenuecatui.fonts.CustomFontProvider
import kotlinx.coroutines.launch

@Composable
fun PaywallScreen(
    revenueCatOfferingId: String,
    navController: NavHostController,
    iapViewModel: IapViewModel
) {

    // remember keeps the value across recompositions. neverEqualPolicy treats every assignment as
    // a change, even for an equal product.
    var selectedProduct: StoreProduct? by remember {
        mutableStateOf<StoreProduct?>(null, neverEqualPolicy())
    }

    val paywallOptions = PaywallOptions.Builder(dismissRequest = { navController.navigateUp() })
        .setOffering(iapViewModel.offerings?.getOffering(revenueCatOfferingId))
        .setListener(
            object : PaywallListener {

                override fun onPurchaseStarted(rcPackage: Package) {
                    super.onPurchaseStarted(rcPackage)
                    selectedProduct = rcPackage.product
                    iapViewModel.viewModelScope.launch {
                        // Launched in viewModelScope so logging runs independently of the
                        // paywall's lifetime. Price example: 4_990_000 micros / 1_000_000f = 4.99.
                        TrackPurchaseStartedAction(
                            iapViewModel,
                            rcPackage.product.id,
                            rcPackage.product.name,
                            rcPackage.product.price.amountMicros / 1_000_000f
                        ).track()
                    }
                }

                override fun onPurchaseCompleted(
                    customerInfo: CustomerInfo,
                    storeTransaction: StoreTransaction
                ) {
                    // If no start was seen, so selectedProduct is null, no completion event is
                    // logged but entitlements are still applied.
                    selectedProduct?.let { product ->
                        iapViewModel.viewModelScope.launch {
                            TrackPurchaseCompletedAction(
                                iapViewModel,
                                product.id,
                                product.name,
                                product.price.amountMicros / 1_000_000f
                            ).track()
                        }
                    }

                    iapViewModel.applyEntitlements(customerInfo)
                }

                // A restore updates entitlements the same way as a purchase.
                override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                    iapViewModel.applyEntitlements(customerInfo)
                }
            }
        )
        .setFontProvider(CustomFontProvider(AppTheme.fontFamily))
        .build()

    Paywall(options = paywallOptions)
}
