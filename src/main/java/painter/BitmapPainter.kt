package painter

import a0.v1_2
import i0.l2_2
import j1.g_2
import k1.k0_2
import k1.x_2
import m1.f_2
import w2.k_2
import w2.m_2

/**
 * Painter that draws a region of an image, given by offset and size, into the
 * destination
 *
 * @param image The image to draw into the destination
 * @param srcOffset The packed offset in pixels from the top left of the source image to draw
 * @param srcSize The packed size of the source region to draw into the destination
 */
class BitmapPainter internal constructor(
    private val image: k0_2,
    private val srcOffset: Long,
    private val srcSize: Long
) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: x_2? = null

    // 0 none, 1 low, 2 medium, 3 high
    private var filterQuality: Int = 1

    // Offset and size pack x/width in the high and y/height in the low 32 bits;
    // the source region has to lie within the image.
    init {
        // For example a 100 x 50 region packs as (100L shl 32) or 50L; a half with its top bit set
        // reads as negative and fails.
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                (srcOffset and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 &&
                (srcSize and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.width &&
                (srcSize and 0xffffffffL).toInt() <= image.height
        )
    }

    private val packedSize = srcSize

    /**
     * The intrinsic size comes from the source region, not from the whole image.
     */
    override val intrinsicSize: Long
        get() = v1_2.n(packedSize)

    /**
     * Returning true tells Painter.draw that alpha is handled here, so no paint layer is opened
     * for it.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true keeps Painter.draw from opening a paint layer for the filter.
     */
    override fun applyColorFilter(colorFilter: x_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    // Draws the source region stretched over the size of the scope, leaving the
    // other drawing options at their defaults.
    override fun onDraw(drawScope: f_2) {
        // Destination offset 0 places the region at the scope's origin.
        f_2.W(
            drawScope,
            image,
            srcOffset,
            srcSize,
            0L,
            v1_2.b(
                l2_2.e(g_2.e(drawScope.b())),
                l2_2.e(g_2.c(drawScope.b()))
            ),
            alpha,
            null,
            colorFilter,
            0,
            filterQuality,
            328
        )
    }

    /**
     * Alpha and color filter are not compared; hashCode uses the same fields as here, so equal
     * painters hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false

        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Filter quality prints by name; any value outside 0 to 3 prints as Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${k_2.c(srcOffset)}, " +
            "srcSize=${m_2.b(srcSize)}, " +
            "filterQuality=${
                when (filterQuality) {
                    0 -> "None"
                    1 -> "Low"
                    2 -> "Medium"
                    3 -> "High"
                    else -> "Unknown"
                }
            }" +
            ")"
    }
}
