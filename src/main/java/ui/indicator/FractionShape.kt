package ui.indicator

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import pe.m_2

class FractionShape(
    private val startFraction: Float,
    private val endFraction: Float,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Clips horizontally to the given fractions of the width, always spanning the full height.
        return Outline.Rectangle(
            rect = Rect(
                m_2.i(size.width * startFraction, size.width - 1f),
                0f,
                m_2.h(size.width * endFraction, 1f),
                size.height
            ),
        )
    }
}
