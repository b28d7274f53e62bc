/*
 * Lets a drag slide the main content sideways over action content aligned to either edge, to
 * reveal that content. SwipeLayout only wraps SwipebleLayout in a full-width Box. While a drag is
 * active, the content follows a raw offset written by the drag events. On release, the offset
 * snaps to closed or fully open. After that, an animated copy of the offset moves the content. Its
 * transition target is updated in step with the offset. The measured widths of the two action
 * slots set the limits of the offset and the snap points.
 */
package app.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val swipeThreshold = 60.dp

/**
 * Passes content, startActions and endActions to SwipebleLayout as its main, start and end slots.
 * The caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun SwipeLayout(

    modifier: Modifier = Modifier,
    startActions: @Composable (Modifier) -> Unit = {},
    endActions: @Composable (Modifier) -> Unit = {},
    startSwipeEnabled: Boolean = true,
    endSwipeEnabled: Boolean = true,
    content: @Composable (Modifier) -> Unit = {},
) {
    val thresholdPx = with(LocalDensity.current) { swipeThreshold.toPx() }

    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth(),
    ) {
        SwipebleLayout(
            content,
            startActions,
            endActions,
            startSwipeEnabled,
            endSwipeEnabled,
        )
    }
}


@Composable
fun SwipebleLayout(
    mainContent: @Composable (Modifier) -> Unit = {},
    startContent: (@Composable (Modifier) -> Unit)? = {},
    endContent: (@Composable (Modifier) -> Unit)? = {},
    startSwipeEnabled: Boolean = true,
    endSwipeEnabled: Boolean = true,
) {
    // Pixel offset of the main content. A negative value moves it left over the end-aligned slot,
    // and a positive value moves it right over the start-aligned slot. The content is drawn at
    // this value while swipeStarted is true.
    var offset by remember { mutableStateOf(0f) }
    var swipeStarted by remember { mutableStateOf(false) }
    // Starts at offset's initial 0f. Later changes to offset are also written to targetState, so
    // animatedOffset follows them over 100 ms.
    val transitionState = remember { MutableTransitionState(offset) }
    val transition = updateTransition(transitionState, label = "swipe_transition")
    val animatedOffset by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 100, easing = FastOutLinearInEasing) },
    ) { it }
    // startWidth is set from the end-aligned slot and endWidth from the start-aligned slot. So
    // -startWidth and endWidth are the leftmost and rightmost offsets. Both stay 0 until that slot
    // is laid out.
    var startWidth by remember { mutableStateOf(0) }
    var endWidth by remember { mutableStateOf(0) }

    // Snaps back when dragged less than half of the revealed width, otherwise opens fully.
    fun targetOffset(): Float =
        if (offset > -startWidth / 2f && offset < endWidth / 2f) {
            // The offset must lie strictly inside half of each width. Example: with startWidth
            // 200, an offset of -80 is above -100 and returns 0f, while -120 opens fully to -200.
            0f
        } else {
            // An offset of 0 with a zero width also reaches this branch and returns endWidth.
            if (offset < 0f) {
                -startWidth.toFloat()
            } else {
                endWidth.toFloat()
            }
        }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (swipeStarted) {
                    // Uses the same value the content is drawn at, so the primary backdrop shows
                    // only while the content sits left of its rest position.
                    if (offset < 0f) MaterialTheme.colorScheme.primary else Color.Transparent
                } else {
                    if (animatedOffset < 0f) MaterialTheme.colorScheme.primary else Color.Transparent
                },
            ),
    ) {
        endContent?.invoke(
            Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .clickable {
                    // A tap sets both values. The content then animates back to 0, and the next
                    // drag starts from 0.
                    transitionState.targetState = 0f
                    offset = 0f
                }
                .onGloballyPositioned {
                    startWidth = it.size.width
                },
        )
        startContent?.invoke(
            Modifier
                .align(Alignment.CenterStart)
                .fillMaxHeight()
                .clickable {
                    transitionState.targetState = 0f
                    offset = 0f
                }
                .onGloballyPositioned {
                    endWidth = it.size.width
                },
        )
        // Rebuilds this group when a slot width changes. This recomputes minOffset and maxOffset,
        // which the pointerInput lambda captures even though it is keyed only on the enable flags.
        // Remembered state inside mainContent is recreated as well.
        key(endWidth, startWidth) {
            // A disabled side pins its limit to 0, so the offset cannot move in that direction.
            val minOffset = if (endSwipeEnabled) -startWidth.toFloat() else 0f
            val maxOffset = if (startSwipeEnabled) endWidth.toFloat() else 0f
            val modifier = Modifier
                .fillMaxSize()
                .offset {
                    // coerceIn keeps the drawn position within the current slot widths.
                    val current = if (!swipeStarted) animatedOffset else offset
                    IntOffset(current.roundToInt().coerceIn(-startWidth, endWidth), 0)
                }
                .pointerInput(endSwipeEnabled, startSwipeEnabled) {
                    // On release, swipeStarted turns false, which switches the content back to
                    // animatedOffset. Because every drag step also pushed offset into targetState,
                    // animatedOffset is already close to the finger and the switch does not jump.
                    detectHorizontalDragGestures(
                        onDragStart = {
                            swipeStarted = true
                        },
                        onDragEnd = {
                            swipeStarted = false
                            transitionState.targetState = targetOffset()
                            offset = targetOffset()
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            val moved = Offset(offset, 0f) + Offset(dragAmount, 0f)
                            val clamped = if (minOffset == 0f && maxOffset == 0f) {
                                // Both sides are disabled, so the content stays at 0.
                                Offset(0f, 0f)
                            } else {
                                // Example: offset -50 and drag -30 with minOffset -200 give -80.
                                // With minOffset 0, the result is 0.
                                Offset(moved.x.coerceIn(minOffset, maxOffset), 0f)
                            }
                            change.consume()
                            offset = clamped.x
                            transitionState.targetState = offset
                        },
                    )
                }
            // mainContent must apply this modifier for the drag and the offset to have any effect.
            mainContent(modifier)
        }
    }
}
