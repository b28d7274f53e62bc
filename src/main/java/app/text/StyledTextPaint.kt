/*
 * Anti-aliased TextPaint that applies Compose brush, draw style, shadow and decoration to itself
 * through the nativePaint wrapper. Each setter ignores null and skips work when the value equals
 * the one last applied, which is kept in brush, shadow or textDecoration.
 */
package app.text

import android.text.TextPaint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

internal class StyledTextPaint(density: Float) : TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG) {

    init {
        this.density = density
    }

    var brush: DrawStyle? = null
    val nativePaint: AndroidPaint = AndroidPaint(this)
    @JvmField
    var textDecoration: TextDecoration = TextDecoration.None
    @JvmField
    var shadow: Shadow = Shadow.None

    /**
     * A solid colour needs a specified value and a shader brush needs a known size. Any other
     * non-null brush leaves the paint as it is, while null removes the shader.
     */
    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        if ((brush is SolidColor && brush.value != Color.Unspecified) ||
            (brush is ShaderBrush && size != Size.Unspecified)
        ) {
            // A NaN alpha keeps the paint's current alpha; otherwise alpha is clamped, so 1.4
            // becomes 1.
            val alpha = if (alpha.isNaN()) {
                nativePaint.alpha
            } else {
                alpha.coerceIn(0f, 1f)
            }
            brush.applyTo(size, nativePaint, alpha)
        } else if (brush == null) {
            nativePaint.shader = null
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style == null) return
        if (this.brush != style) {
            this.brush = style

            // Fill is matched by identity. Any other non-Stroke style is recorded but leaves the
            // paint unchanged.
            if (style === Fill) {
                nativePaint.style = PaintingStyle.Fill
            } else if (style is Stroke) {
                nativePaint.style = PaintingStyle.Stroke
                nativePaint.strokeWidth = style.width
                nativePaint.strokeMiterLimit = style.miter
                nativePaint.strokeJoin = style.join
                nativePaint.strokeCap = style.cap
                nativePaint.pathEffect = style.pathEffect
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero blur radius becomes Float.MIN_VALUE, because Paint.setShadowLayer removes
                // the shadow layer when the radius is 0.
                setShadowLayer(
                    shadow.blurRadius.takeIf { it != 0f } ?: Float.MIN_VALUE,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) return
        if (this.textDecoration != decoration) {
            this.textDecoration = decoration
            // Both flags are recomputed from the combined decoration, so None clears both.
            isUnderlineText = this.textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = this.textDecoration.contains(TextDecoration.LineThrough)
        }
    }
}
