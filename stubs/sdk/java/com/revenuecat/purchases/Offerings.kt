// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases; the store cannot be reached
// here). Only the members the app calls. It answers unpaid: a customer has no active entitlement
// unless a test entitles it (Purchases.entitleCustomerForTest); offerings come from the stand-in's
// own data file, stubs/sdk/resources/revenuecat/offerings.json.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.paywalls.PaywallData

class Offerings(val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(
    val identifier: String,
    val paywall: PaywallData?,
    val availablePackages: List<Package>
)

class Package(val product: StoreProduct)
