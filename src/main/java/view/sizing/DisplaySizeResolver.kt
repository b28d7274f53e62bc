package view.sizing

import android.content.Context

/** Resolves both width and height to the longer side of the display. */
data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // The longer side gives a square size that ignores screen rotation.
        val dimension = Dimension.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(dimension, dimension)
    }
}
