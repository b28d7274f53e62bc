/*
 * Suspends while the pager animates to the given page over a fixed 80 ms tween.
 */
package app.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun AnimateScrollToItem(pagerState: PagerState, index: Int) = pagerState.animateScrollToPage(
    index,
    animationSpec = tween(durationMillis = 80),
)
