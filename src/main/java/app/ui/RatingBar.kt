/*
 * Shows a centred title above a star rating indicator, keeping the chosen rating in local Compose
 * state. The indicator writes each change into that state, and onRate receives the value held
 * there when onRatingChanged fires.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarerex.sudachi.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ratingbar.RatingIndicator
import ratingbar.RatingStyle
import app.ui.theme.AppTheme

@Composable
fun RatingBar(
    stars: Int = 5,
    rating: Float = 0f,
    onRate: (Float) -> Unit
) {
    // remember has no key, so rating only sets the first value; passing a different rating later
    // does not reset what is shown.
    var currentRating by remember { mutableStateOf(rating) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.title_rate),
            style = AppTheme.titleStyle.copy(color = Color.Black, fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // currentRating drives the display, so each write from onRatingChange recomposes the
        // indicator with the new value.
        RatingIndicator(
            rating = currentRating,
            style = RatingStyle(
                starSize = 5f,
                selectedColor = MaterialTheme.colorScheme.primary,
                unselectedColor = MaterialTheme.colorScheme.primary
            ),
            onRatingChange = { value -> currentRating = value },
            // Reports the rating held in state, not the value passed to the callback
            onRatingChanged = { onRate(currentRating) }
        )
        // With the 16dp and 24dp spacers above, the column adds 120dp of vertical spacing in
        // total.
        Spacer(modifier = Modifier.height(80.dp))
    }
}
