/*
 * Turns a user's active RevenueCat entitlements into app entitlements and holds the loaded offers.
 * Creating the view model at once launches LoadOfferings with itself in viewModelScope.
 * applyEntitlements then looks up each active RevenueCat key in CurrentConfig's entitlement table,
 * sets every match to true in the shared CurrentUser.entitlements map, and saves the resulting
 * "noAds" flag.
 */
package com.drarerex.recipesapp.billing

import app.analytics.AnalyticsClient
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import app.billing.IapOffer
import app.billing.IapRepository
import app.billing.LoadOfferings
import iap.IapUiState
import app.billing.LoginIapUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import persistence.KeyValuePersistentData

class IapViewModel(
    val analyticsClient: AnalyticsClient,
    val preferences: KeyValuePersistentData,
    val loginIapUseCase: LoginIapUseCase,
    val iapRepository: IapRepository,
    context: Context
): ViewModel() {

    val mutableState = MutableStateFlow(listOf<IapOffer>())
    /**
     * This is the same MutableStateFlow instance as mutableState, so a write through either one is
     * seen by both.
     */
    val state = mutableState

    var offerings: Offerings? = null

    /**
     * Loading the offerings and entitlements (after logging in to RevenueCat) starts as soon as the
     * view model exists, without waiting for any screen action.
     */
    init {
        viewModelScope.launch {
            LoadOfferings(this@IapViewModel)()
        }
    }

    internal fun applyEntitlements(customerInfo: CustomerInfo) {
        // Every app entitlement whose RevenueCat ids include an active RevenueCat entitlement
        val entitlements = mutableListOf<String>()
        customerInfo.entitlements.active.keys.forEach { revenueCatEntitlement ->
            val appEntitlements = CurrentConfig.config.entitlements?.keys ?: emptySet()
            // filterTo appends every configured app entitlement whose list names this RevenueCat
            // id. For example, noAds with revenueCat [pro, lifetime] is added when pro is active,
            // and a null table adds nothing.
            appEntitlements.filterTo(entitlements) { appEntitlement ->
                CurrentConfig.config.entitlements?.get(appEntitlement)?.revenueCat?.contains(revenueCatEntitlement) ?: false
            }
        }
        entitlements.forEach { appEntitlement ->
            CurrentUser.entitlements[appEntitlement] = true
        }
        // This method only ever sets entitlements to true, so a noAds granted earlier stays saved
        // as true.
        val noAds = CurrentUser.entitlements.getOrDefault("noAds", false)
        preferences.save(".noAdsKey", noAds)
    }

    fun createInitialState(): IapUiState {
        return IapUiState(0)
    }

}
