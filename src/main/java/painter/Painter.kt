package painter

import b1.j_2
import j1.c_2
import k1.f_2
import k1.g_2
import k1.x_2
import w.r_2
import w2.n_2

/**
 * An object that can draw itself into a provided draw scope.
 */
abstract class Painter {
    /**
     * Current alpha value used to render this painter, by default 1.0
     */
    private var alpha: Float = 1.0f

    /**
     * Current color filter (may be null) used to render this painter, by default null
     */
    private var colorFilter: x_2? = null

    /**
     * Layout direction last passed to [onLayoutDirectionChanged], by default Ltr
     */
    private var layoutDirection: n_2 = n_2.Ltr

    /**
     * Paint carrying the alpha and color filter that the subclass does not apply itself
     */
    private var paint: f_2? = null
    /**
     * True only when a layer is needed to apply alpha or color filter that the subclass did not
     * take.
     */
    private var usePaint = false

    /**
     * Size of this [Painter] needed in the drawing area.
     */
    abstract val intrinsicSize: Long

    /**
     * Applies [alpha] inside this painter.
     * @return Whether the alpha was applied here. If this returns false, [draw] applies it
     * through a paint layer.
     */
    protected open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Applies [colorFilter] inside this painter. A null value means no filter.
     * @return Whether the filter was applied here. If this returns false, [draw] applies it
     * through a paint layer.
     */
    protected open fun applyColorFilter(colorFilter: x_2?): Boolean = false

    /**
     * Callback invoked when the layout direction used to draw this [Painter] changes.
     * Subclasses can override [onLayoutDirectionChanged]
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: n_2) {}

    /**
     * Draw this painter into [drawScope] within the requested [size],
     * with the specified alpha and colorFilter.
     */
    fun draw(
        drawScope: m1.f_2,
        size: Long,
        alpha: Float,
        colorFilter: x_2?
    ) {
        // Only changes are forwarded; passing the same alpha again does no work.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so the paint is reset and left unused.
                if (alpha == 1.0f) {
                    paint?.c(alpha)
                    usePaint = false
                } else {
                    // The paint is created on first need and reused afterwards.
                    val layerPaint = paint ?: g_2.a().also { paint = it }
                    layerPaint.c(alpha)
                    usePaint = true
                }
            }
            // Stored even when a layer applies it, so the next call with the same value sees no
            // change.
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.k(null)
                    usePaint = false
                } else {
                    val layerPaint = paint ?: g_2.a().also { paint = it }
                    layerPaint.k(colorFilter)
                    usePaint = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        // Subclasses are told only when the direction differs from the last draw.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // For a scope 200 wide and a size 150 wide, right is 50, shrinking the drawing area by 50
        // on the right.
        val right = j1.g_2.e(drawScope.b()) - j1.g_2.e(size)
        val bottom = j1.g_2.c(drawScope.b()) - j1.g_2.c(size)
        // Limit the drawing area to [size] while onDraw runs, then restore it
        drawScope.K0().a.c(0.0f, 0.0f, right, bottom)
        // Zero alpha or an empty size skips drawing, but the area is still restored below.
        if (alpha > 0.0f && j1.g_2.e(size) > 0.0f && j1.g_2.c(size) > 0.0f) {
            if (usePaint) {
                // Draw through a layer so the paint's alpha and color filter apply
                val layerRect = r_2.a(c_2.b, j_2.a(j1.g_2.e(size), j1.g_2.c(size)))
                val canvas = drawScope.K0().c()
                val layerPaint = paint ?: g_2.a().also { paint = it }
                // The finally closes the layer opened here even when onDraw throws.
                try {
                    canvas.s(layerRect, layerPaint)
                    onDraw(drawScope)
                } finally {
                    canvas.o()
                }
            } else {
                onDraw(drawScope)
            }
        }
        // Undoes the inset with negated values; it runs on every path so the scope is left as it
        // was found.
        drawScope.K0().a.c(-0.0f, -0.0f, -right, -bottom)
    }

    /**
     * Used to perform painting.
     * @param drawScope The scope of drawing available.
     */
    protected abstract fun onDraw(drawScope: m1.f_2)
}
