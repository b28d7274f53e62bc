/*
 * Animates a pager to its final page over 250 milliseconds, suspending until the scroll finishes.
 */
package app.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToLastItem(pagerState: PagerState) {
    val lastPage = pagerState.pageCount - 1
    pagerState.animateScrollToPage(lastPage, animationSpec = tween(durationMillis = 250))
}
