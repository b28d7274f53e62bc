/*
 * Holds two composable lambdas for reuse as screen content: a 36dp account-circle icon tinted with
 * the theme's primary colour, and the contents of a send-reset-code button.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

val iconContent: @Composable () -> Unit = {
    val vector = Icons.Filled.AccountCircle
    val tint = MaterialTheme.colorScheme
    Icon(vector, null, Modifier.size(36.dp), tint.primary)
}
/**
 * The RowScope receiver lets this be passed straight in as a button's row content. The 8dp spacer
 * keeps the 24dp icon apart from the white label, which uses the theme's button font.
 */
val sendButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(painterResource(R.drawable.ic_send), null, Modifier.size(24.dp), Color.White)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.action_send_reset_code), style = TextStyle(color = Color.White, fontFamily = AppTheme.buttonFontFamily))
}
