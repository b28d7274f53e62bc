package app.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel

class AdBannerListener internal constructor(
    private val adLoaded: MutableState<Boolean>,
    private val adId: String?,
    private val viewModel: AdBannerViewModel,
    private val adView: AdView) : AdListener() {

    /**
     * The flag named adLoaded really means "hide": setting it true removes the banner from
     * composition.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Hides the banner
        adLoaded.value = true
    }

    override fun onAdLoaded() {
        // Only views with a cache key are stored, so banners without one are rebuilt each time
        // they are created.
        adId?.let {
            viewModel.adViews[adId] = adView
        }
    }
}
