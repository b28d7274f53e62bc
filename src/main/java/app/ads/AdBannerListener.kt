package app.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel

class AdBannerListener internal constructor(
    private val adFailed: MutableState<Boolean>,
    private val uniqueKey: String?,
    private val viewModel: AdBannerViewModel,
    private val adView: AdView) : AdListener() {

    /**
     * Setting the flag true on a failed load removes the banner from
     * composition.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Hides the banner
        adFailed.value = true
    }

    override fun onAdLoaded() {
        // Only views with a cache key are stored, so banners without one are rebuilt each time
        // they are created.
        uniqueKey?.let {
            viewModel.adViews[uniqueKey] = adView
        }
    }
}
