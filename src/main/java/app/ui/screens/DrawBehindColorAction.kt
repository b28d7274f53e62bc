/*
 * Draws a filled circle of the given color whenever it is invoked with a DrawScope.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class DrawBehindColorAction(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // 13dp is converted to pixels with the scope's density, and the circle is centered in the
        // scope by default.
        scope.drawCircle(color, radius = with(scope) { 13.dp.toPx() })
    }
}
