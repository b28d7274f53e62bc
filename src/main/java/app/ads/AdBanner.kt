/*
 * Shows a banner ad in Compose by wrapping a Google Mobile Ads AdView in AndroidView, with an
 * optional italic title above it. The AdView is sized from adSize, or the standard banner size
 * when adSize is null. It gets an AdBannerListener that shares the remembered adFailed flag and
 * the view model. A failed load sets the flag and removes the banner; a successful load with a
 * uniqueKey stores the view in viewModel.adViews for reuse.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel
import com.drarerex.sudachi.R
import app.ui.theme.AppColors
import app.ui.theme.AppTheme

@Composable
fun AdBanner(modifier: Modifier = Modifier,
             adUnitId: String,
             adSize: Pair<Int, Int>? = null,
             showTitle: Boolean = false,
             uniqueKey: String? = null) {

    // Comes from the nearest ViewModelStoreOwner, so views cached in adViews outlive
    // recompositions and are shared by banners under that owner that pass the same uniqueKey.
    val viewModel: AdBannerViewModel = viewModel()

    // When ads are off or the unit id is empty or whitespace only, nothing is shown, not even the
    // title.
    if(CurrentConfig.hasAds() && !adUnitId.isBlank()) {
        // Remembered per call site, so once a load fails the flag stays true across
        // recompositions; it starts false again only when this composable re-enters composition.
        val adFailed = remember { mutableStateOf(false) }
        // Once the flag is true, the Column and the AndroidView leave composition, so the banner
        // takes no space.
        if(!adFailed.value) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (showTitle) {
                    Text(
                        text = stringResource(id = R.string.title_ad),
                        modifier = Modifier.padding(start = 24.dp),
                        style = AppTheme.titleStyle.copy(
                            color = AppColors.adTitle,
                            fontStyle = FontStyle.Italic
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The factory runs only when the view is first created, so a change of adSize or
                // adUnitId afterwards does not rebuild it.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        // Reuse the ad view cached under this key, if any
                        uniqueKey?.let {
                            // A cached view is returned as is, with no new request and no new
                            // listener; its earlier listener still holds the adFailed state of the
                            // composition that made it.
                            viewModel.adViews[uniqueKey]?.let {
                                // Returned before any AdView is built, so adSize and adUnitId are
                                // ignored for a key that is already cached.
                                return@AndroidView it
                            }
                        }

                        val adView = AdView(context)

                        adView.setAdSize(
                            AdSize(
                                adSize?.first ?: AdSize.BANNER.width,
                                adSize?.second ?: AdSize.BANNER.height
                            )
                        )
                        adView.setAdUnitId(adUnitId)

                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                        adView.setAdListener(
                            AdBannerListener(
                                adFailed = adFailed,
                                uniqueKey = uniqueKey,
                                viewModel = viewModel,
                                adView = adView
                            )
                        )

                        adView
                    }
                )
            }
        }
    }
}
