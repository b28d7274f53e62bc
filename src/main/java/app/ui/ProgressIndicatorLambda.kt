package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a circular progress indicator sized by diameter, with a fixed 2 dp stroke in the given
 * color.
 */
class ProgressIndicatorLambda(
  private val diameter: Dp,
  private val color: Color,
) {
  /**
   * Arguments are positional: modifier, colour, then stroke width. The 2 dp stroke does not scale
   * with the diameter.
   */
  @Composable
  operator fun invoke() {
    CircularProgressIndicator(
      Modifier.size(diameter),
      color,
      2.dp
    )
  }
}
