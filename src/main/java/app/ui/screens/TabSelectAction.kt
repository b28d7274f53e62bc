/*
 * Handles a tab tap. When the tapped tab differs from the current one, it reports the new value
 * and then scrolls the tab row to it in a launched coroutine. Tapping the current tab does
 * nothing.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSelectAction(
  private val oldValue: String,
  private val newValue: String,
  private val onChange: (String) -> Unit,
  private val scope: CoroutineScope,
  private val listState: LazyListState,
  private val tabs: List<String>
) : () -> Unit {
  override fun invoke() {
    if (oldValue != newValue) {
      onChange(newValue)
      scope.launch {
        TabScrollToSelectedCoroutine(
          listState = listState,
          tabs = tabs,
          selectedTab = newValue
        ).run()
      }
    }
  }
}
