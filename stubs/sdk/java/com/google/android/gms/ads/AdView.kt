// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; no served
// version has the classes the app uses). Only the members the app calls. There is no ad network
// here: every ad load fails with a network error, as AdMob answers offline.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null
    private var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) { this.adSize = adSize }
    fun setAdUnitId(adUnitId: String) { this.adUnitId = adUnitId }
    fun setAdListener(listener: AdListener) { adListener = listener }

    /** Answers on the main thread, after the caller has set its listener. */
    fun loadAd(request: AdRequest) {
        // Unlike the SDK, loads without ad size or unit id.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError(2, "Network Error")) }
    }

    fun destroy() { adListener = null }
}
