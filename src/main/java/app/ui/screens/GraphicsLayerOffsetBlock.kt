package app.ui.screens

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Shifts the layer horizontally by [shift] times its width and, if [useAlpha] is set,
 * fades it by the same fraction.
 */
class GraphicsLayerOffsetBlock(
    private val shift: Float,
    private val useAlpha: Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // At zero the layer is left untouched, so earlier translation and alpha stay in place.
        if (shift != 0f) {
            // A positive shift moves the layer right and a negative one moves it left; for
            // example, width 400 px and shift 0.5 give translationX 200. When useAlpha is false,
            // alpha keeps its earlier value.
            graphicsLayer.translationX = graphicsLayer.size.width * shift
            if (useAlpha) {
                // Alpha is 1 minus |shift|; for example shift -0.3 shifts left by 30% of the width
                // and gives alpha 0.7.
                graphicsLayer.alpha = if (shift > 0f) 1f - shift else 1f + shift
            }
        }
    }
}
