package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A progress indicator centred in all the space it is given.
 */
@Composable
fun LoadingIndicator(size: Dp = 40.dp, tint: Color = AppColors.primary, modifier: Modifier = Modifier) {
    // fillMaxSize is appended after the caller's modifier, so this box always grows to the space
    // it is given and centres the 40 dp indicator in it.
    LoadingIndicatorBox(size, tint, modifier.fillMaxSize())
}

/**
 * A progress indicator centred in a box that wraps it.
 */
@Composable
fun LoadingIndicatorBox(size: Dp = 24.dp, tint: Color = AppColors.primary, modifier: Modifier = Modifier) {
    // The box uses only the caller's modifier, so without a size it wraps the indicator.
    Box(modifier, contentAlignment = Alignment.Center) {
        ProgressIndicatorLambda(size, tint)()
    }
}
