// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases; the store cannot be reached
// here). Only the members the app calls. It answers unpaid: a customer has no active entitlement
// unless a test entitles it (Purchases.entitleCustomerForTest); offerings come from the stand-in's
// own data file, stubs/sdk/resources/revenuecat/offerings.json.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val name: String, val price: Price)

class Price(val formatted: String, val amountMicros: Long)

/** Never made here: no purchase completes. */
class StoreTransaction private constructor()
