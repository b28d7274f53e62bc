/*
 * A Shape whose outline is a full-height rectangle covering the horizontal band from startFraction
 * to endFraction of the width, used to clip a drawing to part of its box.
 */
package ui.indicator

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class FractionShape(
    private val startFraction: Float,
    private val endFraction: Float,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Both edges are clamped into the box. With width 200, a start of 1f gives left 199 and an
        // end of 0f gives right 1.
        return Outline.Rectangle(
            rect = Rect(
                (size.width * startFraction).coerceAtMost(size.width - 1f),
                0f,
                (size.width * endFraction).coerceAtLeast(1f),
                size.height
            ),
        )
    }
}
