/*
 * Tests the in-app purchase flow under Robolectric: each test builds the app graph and a
 * view-model graph over it, connects the store and takes an IapViewModel. The tests cover five
 * cases: offerings turning into IapOffer rows, an entitled customer losing ads, gaining favourites
 * and persisting the no-ads flag, a failed customer-info update restoring the saved flag, the
 * store user id taken from the JWT payload, and a purchase start logging one analytics event.
 * Entitlements live in the CurrentUser singleton, so setUp and tearDown both reset them.
 */
package app.billing

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.hilt.AppComponent
import app.hilt.ViewModelComponentBuilder
import app.hilt.ViewModelComponentImpl
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class IapTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read fetches the default shared preferences of the test context afresh.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    private lateinit var graph: ViewModelComponentImpl
    private lateinit var viewModel: IapViewModel

    @Before
    fun setUp() {
        // Loads the app configuration first, since the assertions read CurrentConfig.hasAds.
        CurrentConfig.getConfig(context)
        CurrentUser.entitlements = mutableMapOf()
        val app = AppComponent(ApplicationContextModule(context))
        graph = ViewModelComponentImpl(app, ViewModelComponentBuilder(app))
        // MainActivity connects the store before any screen asks for the shared IapViewModel.
        app.iapRepositoryProvider.get().startConnection()
        viewModel = graph.iapViewModelProvider.get()
    }

    @After
    fun tearDown() {
        CurrentUser.entitlements = mutableMapOf()
    }

    @Test
    fun offeringsBecomeOffersWithTheirEntitlementAndTheUnpaidCustomerKeepsAds() {
        // LoadOfferings suspends, so runBlocking waits for the offerings to land in state.
        runBlocking { LoadOfferings(viewModel)() }

        assertEquals(
            listOf(
                IapOffer("premium", "Premium", "noAds", "https://paywalls.example/recipes/premium.jpg",
                    "No ads and favourites, 4.99 a month"),
                IapOffer("notes", "Personal notes", "personalNotes", "", "Notes on every recipe, 1.99")
            ),
            viewModel.state.value
        )
        // With no purchase, every entitlement is false and ads stay on.
        assertTrue(CurrentUser.entitlements.none { it.value })
        assertTrue(CurrentConfig.hasAds())
    }

    @Test
    fun theSharedViewModelLoadsTheOfferingsAndAnEntitledCustomerGetsFavouritesAndNoAdsWhenItStarts() {
        // Entitles the customer before the view model is built, so its start-up load already sees
        // the purchase.
        Purchases.sharedInstance.entitleCustomerForTest("premium")

        // Started as ScreenContent starts it, with no Upgrades screen opened.
        val started = graph.iapViewModelProvider.get()

        assertEquals("premium", started.offerings?.get("premium")?.identifier)
        // A premium customer gets both noAds and favoriteRecipes set to true.
        assertEquals(mapOf("noAds" to true, "favoriteRecipes" to true), CurrentUser.entitlements.toMap())
        assertFalse(CurrentConfig.hasAds())
        // The no-ads flag is also persisted under ".noAdsKey".
        assertTrue(prefs.getBoolean(".noAdsKey", false))
    }

    @Test
    fun withoutCustomerInfoTheSavedFlagsAreRestored() {
        prefs.edit().putBoolean(".noAdsKey", true).apply()

        // The error path has no customer info, so flags come from preferences: ".noAdsKey" true
        // gives noAds true and favoriteRecipes false.
        EntitlementUpdateCallback(viewModel).onError(PurchasesError("offline"))

        assertEquals(mapOf("noAds" to true, "favoriteRecipes" to false), CurrentUser.entitlements.toMap())
        assertFalse(CurrentConfig.hasAds())
    }

    @Test
    fun aSignedInUserUsesTheStoreUnderTheirWordPressId() {
        // Builds an unpadded URL-safe Base64 payload of {"id":42}, shaped as the middle part of a
        // JWT.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"id":42}""".toByteArray())
        prefs.edit().putString(".jwtToken", "header.$payload.signature").apply()

        runBlocking { viewModel.loginIapUseCase() }

        // The store user id is the payload's id, 42, as a string.
        assertEquals("42", Purchases.sharedInstance.appUserID)
    }

    @Test
    fun aPurchaseEventReachesFirebaseNameFirst() {
        // Clears earlier events so single() sees only the one this tracking call logs; single()
        // fails on zero or several.
        val events = FirebaseAnalytics.getInstance(context).loggedEvents.apply { clear() }

        TrackPurchaseStartedAction(viewModel, "premium_monthly", "Premium monthly", 4.99f).track()

        val (name, params) = events.single()
        assertEquals("purchase_initiated", name)
        // The float price 4.99f is expected back as the string "4.99".
        assertEquals(
            listOf("premium_monthly", "Premium monthly", "4.99"),
            listOf("iap_id", "iap_name", "iap_price").map { params!!.getString(it) }
        )
    }
}
