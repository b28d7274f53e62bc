// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases; the store cannot be reached
// here). Only the members the app calls. It answers unpaid: a customer has no active entitlement
// unless a test entitles it (Purchases.entitleCustomerForTest); offerings come from the stand-in's
// own data file, stubs/sdk/resources/revenuecat/offerings.json.
package com.revenuecat.purchases.paywalls

import java.net.URL
import java.util.Locale

class PaywallData(
    val assetBaseURL: URL,
    val config: Configuration,
    val localization: Map<String, LocalizedConfiguration>
) {
    /** The texts for the locale, else for its language. */
    fun configForLocale(requiredLocale: Locale): LocalizedConfiguration? =
        localization[requiredLocale.toString()] ?: localization[requiredLocale.language]

    class Configuration(val images: Images) {
        class Images(val header: String?)
    }

    class LocalizedConfiguration(val title: String, val offerDetails: String?)
}
