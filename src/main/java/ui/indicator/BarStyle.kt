package ui.indicator

import androidx.compose.ui.graphics.Color

/**
 * How a bar is drawn: filled, or outlined with a stroke of the given width.
 */
sealed class BarStyle(val color: Color) {
    class Fill(color: Color) : BarStyle(color)
    /**
     * Stroke adds a width; both kinds carry the bar colour.
     */
    class Stroke(val width: Float, color: Color) : BarStyle(color)
}
