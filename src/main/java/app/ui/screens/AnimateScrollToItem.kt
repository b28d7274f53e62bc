package app.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager to a page with a short 80 ms tween, not the default animation.
 */
suspend fun AnimateScrollToItem(listState: PagerState, index: Int) = listState.animateScrollToPage(
    index,
    animationSpec = tween(durationMillis = 80),
)
