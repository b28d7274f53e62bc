/*
 * Keeps the app's entitlement map in CurrentUser in step with RevenueCat customer info. onReceived
 * maps each active RevenueCat entitlement to the config keys that list it, and marks those keys
 * true. It then saves the noAds flag to preferences. onError instead restores the noAds and
 * favoriteRecipes flags from preferences.
 */
package app.billing

import androidx.preference.PreferenceManager
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class EntitlementUpdateCallback(private val viewModel: IapViewModel) :
    ReceiveCustomerInfoCallback {

    /**
     * Replaces only the two flags, defaulting each to false, and keeps every other key in a fresh
     * map copy.
     */
    override fun onError(error: PurchasesError) {

        // Fall back to the locally stored flags

        val noAds = PreferenceManager.getDefaultSharedPreferences(viewModel.preferences.context)
            .getBoolean(".noAdsKey", false)

        val favorites =
            PreferenceManager.getDefaultSharedPreferences(viewModel.preferences.context)
                .getBoolean(".favouritesKey", false)

        CurrentUser.entitlements =
            CurrentUser.entitlements.toMutableMap().apply {
                this["noAds"] = noAds
                this["favoriteRecipes"] = favorites
            }
    }

    override fun onReceived(customerInfo: CustomerInfo) {

        // Example: active id "premium" and config key "noAds" whose revenueCat list holds
        // "premium" gives ["noAds"]. A key can appear more than once, which is harmless.
        val entitlements = mutableListOf<String>().apply {
            customerInfo.entitlements.active.keys.forEach { entitlement ->
                CurrentConfig.config.entitlements?.keys.orEmpty().forEach { key ->
                    if (CurrentConfig.config.entitlements?.get(key)?.revenueCat.orEmpty()
                            .contains(entitlement)
                    ) add(key)
                }
            }
        }

        // Only sets keys to true, so an entitlement that is no longer active keeps its previous
        // value here.
        entitlements.forEach { entitlement -> CurrentUser.entitlements[entitlement] = true }

        // Saved so onError has a value to fall back on.
        viewModel.preferences.saveValue(
            ".noAdsKey",
            CurrentUser.entitlements.getOrDefault("noAds", false)
        )
    }
}
