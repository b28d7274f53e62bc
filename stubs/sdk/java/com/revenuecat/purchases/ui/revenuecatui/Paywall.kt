// Stand-in for the RevenueCat Paywall composable (com.revenuecat.purchases:purchases-ui; no served
// version here). Only the members the app calls. It shows the offering's title and packages and a
// close button; choosing a package starts a purchase (onPurchaseStarted) that never completes, so
// the customer stays unpaid.
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.fonts.CustomFontProvider
import java.util.Locale

interface PaywallListener {
    fun onPurchaseStarted(rcPackage: Package) {}
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
}

class PaywallOptions private constructor(
    val offering: Offering?,
    val listener: PaywallListener?,
    val fontProvider: CustomFontProvider?,
    val dismissRequest: () -> Unit
) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var offering: Offering? = null
        private var listener: PaywallListener? = null
        private var fontProvider: CustomFontProvider? = null

        fun setOffering(offering: Offering?) = apply { this.offering = offering }
        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }
        fun setFontProvider(fontProvider: CustomFontProvider?) = apply { this.fontProvider = fontProvider }
        fun build() = PaywallOptions(offering, listener, fontProvider, dismissRequest)
    }
}

@Composable
fun Paywall(options: PaywallOptions) {
    Column {
        Text(options.offering?.paywall?.configForLocale(Locale.getDefault())?.title.orEmpty())
        options.offering?.availablePackages.orEmpty().forEach { rcPackage ->
            TextButton(onClick = { options.listener?.onPurchaseStarted(rcPackage) }) {
                Text("${rcPackage.product.name} ${rcPackage.product.price.formatted}")
            }
        }
        TextButton(onClick = options.dismissRequest) { Text("Close") }
    }
}
