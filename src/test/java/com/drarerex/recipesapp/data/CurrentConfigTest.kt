/*
 * Loads the bundled configuration through CurrentConfig.getConfig into the shared
 * CurrentConfig.config. It then checks the server address, the licence id, the home carousel and
 * quick filter, the revenueCat names behind the no-ads entitlement and the home ad unit.
 */
package com.drarerex.recipesapp.data

import androidx.test.core.app.ApplicationProvider
import com.drarerex.recipesapp.data.cache.CurrentUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrentConfigTest {
    @Test
    fun loadsTheBundledConfig() {
        CurrentConfig.getConfig(ApplicationProvider.getApplicationContext())
        val config = CurrentConfig.config
        assertEquals("http://localhost:8089/", config.baseURL)
        assertEquals("recipes-app-licence", config.licenseId)
        assertEquals(listOf(500L), config.content.home.carousels?.map { it.id })
        assertEquals(QuickFilter("wprm_course", 11), config.content.home.quickFilters?.single())
        assertEquals(listOf("premium"), config.entitlements?.get(ConfigKt.NoAdsEntitlementName)?.revenueCat)
        assertEquals("home-banner", config.content.ads?.googleAdMob?.adUnits?.home)
        // CurrentUser.entitlements is shared state, so it is emptied first; with no entitlement
        // held, hasAds is expected to be true.
        CurrentUser.entitlements.clear()
        assertTrue(CurrentConfig.hasAds())
    }
}
