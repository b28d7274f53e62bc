/*
 * Display data for one offer, built from a RevenueCat offering.
 */
package app.billing

data class IapOffer(
    val id: String,
    val name: String,
    val appEntitlementName: String,
    val backgroundImageUrl: String,
    val price: String
)
