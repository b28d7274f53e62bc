/*
 * Loads RevenueCat offerings and turns them into IapOffer items for the UI, then refreshes
 * entitlements. Login runs first. The fetched offerings are then stored on model.offerings, which
 * BuildOffer reads back. The finished list goes into model.mutableState. Fetch or build errors are
 * swallowed, and customer info is requested either way.
 */
package app.billing

import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import java.util.Locale

class LoadOfferings(private val model: IapViewModel) {

    suspend operator fun invoke() {

        // Outside both try blocks, so an exception here skips loading and the customer-info
        // request.
        model.loginIapUseCase.invoke()

        try {

            val offers = mutableListOf<IapOffer>()

            model.offerings = model.iapRepository.fetchOfferings()

            try {
                (model.offerings?.all ?: emptyMap()).forEach(BuildOffer(model, offers))
                // Set only after every offering is built; if any BuildOffer call throws, the
                // previous state stays.
                model.mutableState.value = offers
            } catch (e: Exception) {
                // Errors are ignored; customer info is still requested below
            }

        } catch (e: Exception) {
            // Errors are ignored; customer info is still requested below
        }

        // The callback updates CurrentUser.entitlements and the stored noAds flag.
        Purchases.sharedInstance.getCustomerInfo(EntitlementUpdateCallback(model))
    }


    /**
     * A (String, Offering) function object, so it can be passed straight to Map.forEach. It
     * appends to the shared list.
     */
    class BuildOffer(
        private val model: IapViewModel,
        private val list: MutableList<IapOffer>
    ) : (String, Offering) -> Unit {

        override fun invoke(revenueCatOfferingId: String, revenueCatOffering: Offering) {

            // Reads the offering again from model.offerings by id. If that lookup gives null,
            // nothing is added for this entry.
            val offering = model.offerings?.get(revenueCatOfferingId)

            // First configured entitlement whose RevenueCat ids include this offering
            val entitlement = CurrentConfig.config.entitlements?.keys.orEmpty()
                .firstOrNull { key ->
                    CurrentConfig.config.entitlements?.get(key)?.revenueCat.orEmpty()
                        .contains(revenueCatOfferingId)
                }
                .orEmpty()

            offering?.let {

                // Tries the device locale first, then the configured default locale. If neither
                // matches, name and price end up empty.
                val configuration = offering.paywall?.configForLocale(Locale.getDefault())
                    ?: offering.paywall?.configForLocale(Locale(CurrentConfig.config.defaultLocale))

                val id = offering.identifier
                val name = configuration?.title.orEmpty()
                val price = configuration?.offerDetails.orEmpty()

                // Example: header "top.png" gives "<assetBaseURL>/top.png"; with no header image
                // the URL is empty.
                val backgroundImageUrl = offering.paywall?.config?.images?.header
                    ?.let { header -> "${offering.paywall?.assetBaseURL}/$header" }
                    ?: ""

                list.add(
                    IapOffer(
                        id = id,
                        name = name,
                        appEntitlementName = entitlement,
                        backgroundImageUrl = backgroundImageUrl,
                        price = price
                    )
                )
            }
        }
    }
}
