// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases; the store cannot be reached
// here). Only the members the app calls. It answers unpaid: a customer has no active entitlement
// unless a test entitles it (Purchases.entitleCustomerForTest); offerings come from the stand-in's
// own data file, stubs/sdk/resources/revenuecat/offerings.json.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
