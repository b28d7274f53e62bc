/*
 * Draws a two-part horizontal indicator from two full-size canvases stacked in one Box, each
 * clipped by a FractionShape to its side of the split point fraction. The right bar is drawn first
 * and the left bar over it. In right-to-left layouts the split moves to 1 - fraction. Each bar
 * shows its painter when one is given, and otherwise a rectangle in the BarStyle color.
 */
package ui.indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * In left-to-right layouts this covers the band from fraction to the end. With fraction 0.3 and
 * width 100 that is 30 to 100, and in right-to-left it is 0 to 70.
 */
@Composable
private fun drawLeftBar(
    fraction: Float,
    barStyle: BarStyle,
    isRtl: Boolean,
    painter: Painter?,
) {
    Canvas(
        modifier = Modifier.fillMaxSize().clip(
            if (isRtl) {
                // Fractions 0 and 1 keep the unmirrored band.
                if (fraction == 1f || fraction == 0f) FractionShape(fraction, 1f)
                else FractionShape(0f, 1f - fraction)
            } else {
                FractionShape(fraction, 1f)
            }
        )
    ) {

        if (painter != null) {
            with(painter) {
                // The painter is drawn in a square as tall as the canvas, at its top-left corner.
                // The clip hides whatever falls outside the band.
                draw(Size(size.height, size.height), alpha = 1f, colorFilter = null)
            }
        }
        else {

            val path = Path()
            path.addRect(size.toRect())

            when (barStyle) {
                is BarStyle.Fill -> {
                    drawPath(path, barStyle.color, style = Fill)
                }

                is BarStyle.Stroke -> {
                    drawPath(
                        path,
                        barStyle.color,
                        style = Stroke(width = barStyle.width)
                    )
                }
            }

        }
    }
}

/**
 * This covers 0 to fraction in left-to-right layouts and 1 - fraction to 1 in right-to-left. With
 * fraction 0.3 it meets the left bar at 30 or at 70.
 */
@Composable
private fun drawRightBar(
    fraction: Float,
    barStyle: BarStyle,
    isRtl: Boolean,
    painter: Painter?,
) {
    Canvas(
        modifier = Modifier.fillMaxSize().clip(
            if (isRtl) {
                if (fraction == 0f || fraction == 1f) FractionShape(0f, fraction)
                else FractionShape(1f - fraction, 1f)
            } else {
                FractionShape(0f, fraction)
            }
        )
    ) {

        if (painter != null) {
            with(painter) {
                draw(Size(size.height, size.height), alpha = 1f, colorFilter = null)
            }
        }
        else {

            val path = Path()
            path.addRect(size.toRect())

            // This bar is always filled and then outlined. The outline uses the Stroke width, or 1
            // when the style is Fill.
            drawPath(path, barStyle.color, style = Fill)
            drawPath(
                path,
                barStyle.color,
                style = Stroke(width = if (barStyle is BarStyle.Stroke) barStyle.width else 1f)
            )

        }
    }
}

@Composable
fun Indicator(
    fraction: Float,
    modifier: Modifier = Modifier,
    style: BarStyle,
    painterLeft: Painter?,
    painterRight: Painter?,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Box(modifier) {
        drawRightBar(fraction, style, isRtl, painterRight)
        drawLeftBar(fraction, style, isRtl, painterLeft)
    }
}
