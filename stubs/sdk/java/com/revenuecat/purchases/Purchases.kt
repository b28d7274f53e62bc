// Stand-in for the RevenueCat SDK (com.revenuecat.purchases:purchases; the store cannot be reached
// here). Only the members the app calls. It answers unpaid: a customer has no active entitlement
// unless a test entitles it (Purchases.entitleCustomerForTest); offerings come from the stand-in's
// own data file, stubs/sdk/resources/revenuecat/offerings.json.
package com.revenuecat.purchases

import android.content.Context
import com.google.gson.Gson
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import java.util.UUID

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}

class Purchases private constructor() {

    var appUserID: String = newAnonymousId()
        private set

    val isAnonymous: Boolean get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    // active entitlement ids per app user id; only entitleCustomerForTest adds to it
    private val activeEntitlements = mutableMapOf<String, MutableSet<String>>()

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        // Calls back before returning and never through onError; the SDK answers asynchronously.
        callback.onReceived(customerInfo())
    }

    /** For tests only: gives the current customer these active entitlements. */
    fun entitleCustomerForTest(vararg entitlementIds: String) {
        activeEntitlements.getOrPut(appUserID) { mutableSetOf() }.addAll(entitlementIds)
    }

    internal fun customerInfo() = CustomerInfo(
        EntitlementInfos(activeEntitlements[appUserID].orEmpty().associateWith { EntitlementInfo(it) })
    )

    internal fun switchUser(appUserID: String) {
        this.appUserID = appUserID
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"
        internal fun newAnonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        /** A new configuration starts with a new anonymous, unpaid customer. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }
    }
}

suspend fun Purchases.awaitLogIn(appUserID: String): CustomerInfo {
    switchUser(appUserID)
    return customerInfo()
}

suspend fun Purchases.awaitLogOut(): CustomerInfo {
    // Runs even when the user is already anonymous, where the SDK reports an error.
    switchUser(Purchases.newAnonymousId())
    return customerInfo()
}

suspend fun Purchases.awaitOfferings(): Offerings {
    val text = Purchases::class.java.getResourceAsStream("/revenuecat/offerings.json")!!
        .bufferedReader().use { it.readText() }
    val offerings = Gson().fromJson(text, OfferingsFile::class.java).offerings
    return Offerings(offerings.associateBy { it.identifier })
}

private class OfferingsFile(val offerings: List<Offering>)

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String)

class PurchasesError(val message: String)
