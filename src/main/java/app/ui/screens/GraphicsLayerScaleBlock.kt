package app.ui.screens

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Shifts the layer horizontally by [scale] times its width and, if [useAlpha] is set,
 * fades it by the same fraction.
 */
class GraphicsLayerScaleBlock(
    private val scale: Float,
    private val useAlpha: Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // At zero the layer is left untouched, so earlier translation and alpha stay in place.
        if (scale != 0f) {
            graphicsLayer.translationX = graphicsLayer.size.width * scale
            if (useAlpha) {
                // Alpha is 1 minus |scale|; for example scale -0.3 shifts left by 30% of the width
                // and gives alpha 0.7.
                graphicsLayer.alpha = if (scale > 0f) 1f - scale else 1f + scale
            }
        }
    }
}
