/*
 * Animates the pager to the given page with an 80 ms tween instead of the default animation spec.
 */
package app.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

internal suspend inline fun ScrollToItemEffect(pagerState: PagerState, page: Int) {
    val spec = tween<Float>(durationMillis = 80)
    pagerState.animateScrollToPage(page, animationSpec = spec)
}
