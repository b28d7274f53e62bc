/*
 * Lays out a Row of Indicator bars for a rating and maps pointer input on that row to new ratings
 * in whole steps. starSize is truncated to an Int to give the bar count, and every bar is drawn at
 * a fixed 32 dp with a stroke in the selected colour. Taps and drags use the same
 * position-to-value mapping.
 */
package ratingbar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import ui.indicator.BarStyle
import ui.indicator.Indicator

/**
 * Look of the rating indicator: starSize bars in the selected colour.
 */
data class RatingStyle(
    val starSize: Float,
    val selectedColor: Color,
    val unselectedColor: Color,
)

/**
 * starSize bars, filled up to the rating and outlined beyond it; a tap or drag sets the rating in
 * whole steps through onRatingChange, and the end of the gesture reports onRatingChanged.
 */
@Composable
fun RatingIndicator(
    rating: Float,
    style: RatingStyle,
    onRatingChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val count = style.starSize.toInt()
    /**
     * Maps an x offset to a rating by its share of the row's width, rounded up and clamped to
     * 1..count. Example: count 5, width 500 and x 230 give ceil(2.3) = 3; x at or below 0 gives 1,
     * and x past the end gives 5.
     */
    fun valueAt(x: Float, width: Int) = kotlin.math.ceil(x / width * count).coerceIn(1f, count.toFloat())
    Row(
        modifier = modifier
            .pointerInput(count) {
                detectTapGestures { offset ->
                    val value = valueAt(offset.x, size.width)
                    onRatingChange(value)
                    onRatingChanged(value)
                }
            }
            .pointerInput(count) {
                // value starts from the rating read when this block started and tracks the last
                // drag position, so onDragEnd can report it.
                var value = rating
                detectHorizontalDragGestures(
                    onDragEnd = { onRatingChanged(value) },
                    onHorizontalDrag = { change, _ ->
                        value = valueAt(change.position.x, size.width)
                        onRatingChange(value)
                    }
                )
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(count) { index ->
            Indicator(
                fraction = (rating - index).coerceIn(0f, 1f),
                modifier = Modifier.size(32.dp),
                style = BarStyle.Stroke(4f, style.selectedColor),
                painterLeft = null,
                painterRight = null,
            )
        }
    }
}
