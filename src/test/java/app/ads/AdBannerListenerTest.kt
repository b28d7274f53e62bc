/*
 * Checks under Robolectric that an AdView whose ad does not load leads AdBannerListener to set the
 * hidden state to true and leaves the view model's adViews empty.
 */
package app.ads

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBannerListenerTest {
    @Test
    fun aBannerThatFailsToLoadHidesAndIsNotCached() {
        val hidden = mutableStateOf(false)
        val viewModel = AdBannerViewModel()
        val adView = AdView(ApplicationProvider.getApplicationContext())

        // as AdBanner does: request, then listen
        adView.loadAd(AdRequest.Builder().build())
        adView.setAdListener(AdBannerListener(hidden, "home", viewModel, adView))
        // Drains the main looper so the load result reaches the listener before the assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(hidden.value)
        assertTrue(viewModel.adViews.isEmpty())
    }
}
