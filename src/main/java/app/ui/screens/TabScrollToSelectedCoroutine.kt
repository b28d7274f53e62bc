/*
 * Animates the lazy list to the position of the selected tab name within tabs and suspends until
 * the scroll finishes.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

class TabScrollToSelectedCoroutine(
  private val listState: LazyListState,
  private val tabs: List<String>,
  private val selectedTab: String
) {
  suspend fun run() {
    listState.animateScrollToItem(
      index = tabs.indexOf(element = selectedTab)
    )
  }
}
