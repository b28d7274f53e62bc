/*
 * Loads and holds one app-open ad whose unit id comes from the ad config. loadAd starts a request
 * only when none is running and no ad is held, so at most one request is in flight. The load
 * callback stores the ad and clears isLoading.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.drarerex.recipesapp.data.CurrentConfig

class AppOpenAdManager {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    var isShowing = false
    private var loadTime: Long = 0

    /**
     * False whenever the config names no app-open unit, even if an ad is held.
     */
    val isAdAvailable: Boolean
        get() {
            return appOpenAd != null &&
                    CurrentConfig.config
                        .content
                        .ads
                        ?.googleAdMob
                        ?.adUnits
                        ?.appOpen != null
        }

    /**
     * Request an ad.
     */
    fun loadAd(context: Context) {

        if (isLoading || isAdAvailable) {
            return
        }

        val adUnitId = CurrentConfig.config
            .content
            .ads?.googleAdMob?.adUnits?.appOpen
            ?: return

        isLoading = true

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                // Clearing the flag lets the next loadAd call retry; no ad is stored.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }
            },
        )
    }
}
