/*
 * Draws the license-expired message as centred text, padded and framed by vertical spacing, inside
 * the dialog's surface.
 */
package app.license.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

@Composable
internal fun LicenseExpiredBody() {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal 30dp spacers above and below the message give it even vertical margins within the
        // column.
        Spacer(Modifier.height(30.dp))
        // The theme's body style is copied with black forced on, so the text contrasts with the
        // white surface that LicenseScreenBody draws.
        Text(
            text = stringResource(R.string.message_license_expired),
            textAlign = TextAlign.Center,
            style = AppTheme.body.copy(color = Color.Black),
        )
        Spacer(Modifier.height(30.dp))
    }
}
