// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; no served
// version has the classes the app uses). Only the members the app calls. There is no ad network
// here: every ad load fails with a network error, as AdMob answers offline.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back synchronously, unlike the SDK.
        listener.onInitializationComplete(InitializationStatus())
    }
}
