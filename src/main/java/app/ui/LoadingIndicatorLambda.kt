/*
 * Holds a size, modifier and tint and, when invoked during composition, draws LoadingIndicator
 * with them, passing tint before modifier.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class LoadingIndicatorLambda(
  private val size: Dp,
  private val modifier: Modifier,
  private val tint: Color,
) {
  @Composable
  operator fun invoke() {
    LoadingIndicator(
      size,
      tint,
      modifier
    )
  }
}
