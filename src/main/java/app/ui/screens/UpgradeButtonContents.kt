/*
 * Defines the row content for an upgrade button: a white 24dp upgrade icon, an 8dp gap, and the
 * localized upgrade label in white, set in the theme's button font.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets this lambda fill a Row-based slot directly. It loads drawable and
 * string resources, so it can only run inside composition.
 */
val upgradeContent: @Composable (RowScope.() -> Unit) = {
    Icon(painterResource(R.drawable.ic_upgrades), null, Modifier.size(24.dp), Color.White)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.action_upgrade_now), style = TextStyle(color = Color.White, fontFamily = AppTheme.buttonFontFamily))
}
