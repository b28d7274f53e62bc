/*
 * Shows a quantity control that is collapsed by default and expands when tapped. Collapsed, it
 * shows a plus button if the quantity is zero or less, and otherwise the number in a 2 dp ring.
 * Any tap expands it, showing minus and plus buttons on either side, and sets a deadline 1200 ms
 * ahead. A LaunchedEffect keyed on that deadline restarts on each tap and collapses the control
 * once the deadline passes. Changes go out only through onQuantityChanged, so the caller must feed
 * the new value back in as quantity.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R
import kotlinx.coroutines.delay
import androidx.compose.material3.IconButton
import app.ui.theme.AccentColor

@Composable
fun QuantitySelector(
    modifier: Modifier = Modifier,
    quantity: Int = 0,
    onQuantityChanged: (Int) -> Unit,
) {

  // True while the control is expanded: the side buttons are visible and the centre ring is
  // removed.
  var showTimer by remember { mutableStateOf(false) }
  // Deadline in epoch milliseconds, and the key of the effect below. Its initial value of 0 ends
  // the first run at once.
  var timeoutAt by remember { mutableStateOf(0L) }

    // Hides the +/- buttons once the timeout passes without further interaction
    LaunchedEffect(timeoutAt) {
        // Polls every 200 ms, so collapsing can lag the deadline by up to about 200 ms.
        while (System.currentTimeMillis() < timeoutAt && showTimer) {
            delay(200)
        }
        // A new timeoutAt cancels this coroutine before it gets here. A tap at t=1800 with a
        // deadline of 2200 moves it to 3000, which keeps the control open.
        showTimer = false
    }

  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
      // The minus button enters from its right edge and the plus button from its left, so both
      // appear to slide out from the centre.
      AnimatedVisibility(
          visible = showTimer,
          enter = slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth }) + fadeIn(
              initialAlpha = 0.3f
          ),
          exit = slideOutHorizontally(targetOffsetX = { it }) + fadeOut(targetAlpha = 0.1f)
      ) {
      Box(
        Modifier
          .size(32.dp)
          .clickable(
            onClick = remember(onQuantityChanged, quantity) {
              {
                // Remember is keyed on quantity so the lambda captures the current value: at
                // quantity 3 this sends 2.
                showTimer = true
                timeoutAt = System.currentTimeMillis() + 1200
                onQuantityChanged(quantity - 1)
              }
            },
          ),
          contentAlignment = Alignment.TopStart,
        ) {
          Icon(
            painter = painterResource(R.drawable.ic_substract),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = AccentColor,
          )
        }
    }

    // While expanded, the number is shown even at zero, so the minus and plus buttons stay on
    // either side of it.
    if (quantity <= 0 && !showTimer) {
      IconButton(
        remember(onQuantityChanged) {
          {
            showTimer = true
            timeoutAt = System.currentTimeMillis() + 1200
            // The value is always 1 here, whatever the quantity, so the lambda is keyed only on
            // the callback.
            onQuantityChanged(1)
          }
        },
        Modifier.size(32.dp),
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_add),
          contentDescription = null,
          tint = AccentColor,
        )
      }
    } else {
        // Collapsed, the number sits in a 2 dp accent ring. While expanded, the border width drops
        // to 0.
        Box(
          Modifier
            .size(32.dp)
            .border(if (showTimer) 0.dp else 2.dp, AccentColor, CircleShape)
            .clickable(
              onClick = remember {
                {
                  // This only expands the control or extends its deadline without changing the
                  // quantity, so the remembered lambda needs no keys.
                  showTimer = true
                  timeoutAt = System.currentTimeMillis() + 1200
                }
              },
            )
        ) {

          Text(
            text = quantity.toString(),
            modifier = Modifier.align(Alignment.Center),
          )
        }
    }

      AnimatedVisibility(
          visible = showTimer,
          enter = slideInHorizontally(initialOffsetX = { -it }) + fadeIn(
              initialAlpha = 0.3f
          ),
          exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(targetAlpha = 0.1f)
      ) {
      Box(
        Modifier
          .size(32.dp)
          .clickable(
            onClick = remember(onQuantityChanged, quantity) {
              {
                showTimer = true
                timeoutAt = System.currentTimeMillis() + 1200
                // Keyed like the minus handler, so at quantity 3 this sends 4.
                onQuantityChanged(quantity + 1)
              }
            },
          ),
        contentAlignment = Alignment.TopStart,
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_add),
          contentDescription = null,
          modifier = Modifier.align(Alignment.Center),
          tint = AccentColor,
        )
      }
    }
  }
}
