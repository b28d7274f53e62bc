/*
 * Holds three composable content lambdas as stored values, so callers can pass the same slot
 * content without building a new lambda at each call site. The profile icon takes no receiver and
 * draws a 36dp account icon in the theme's primary colour. The login and signup lambdas run in a
 * RowScope and each lay out a 24dp drawable icon, an 8dp gap and a labelLarge label, differing
 * only in resources and colour.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

object AuthButtonLambdas {
    /**
     * contentDescription is null, so accessibility services skip the icon.
     */
    val profileIconLambda: @Composable () -> Unit = {
        val tint = MaterialTheme.colorScheme.primary
        Icon(
            imageVector = Icons.Default.AccountCircle,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = tint
        )
    }
    /**
     * One white tint colours both the icon and the label text.
     */
    val loginButtonLambda: @Composable RowScope.() -> Unit = {
        val tint = Color.White
        Icon(
            painter = painterResource(R.drawable.ic_profile),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.action_login),
            style = AppTheme.labelLarge.copy(color = tint)
        )
    }
    /**
     * Icon and label both use the primary colour; the label reads it from the theme again rather
     * than reusing the tint value.
     */
    val signupButtonLambda: @Composable RowScope.() -> Unit = {
        val tint = MaterialTheme.colorScheme.primary
        Icon(
            painter = painterResource(R.drawable.ic_signup),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.action_signup),
            style = AppTheme.labelLarge.copy(color = MaterialTheme.colorScheme.primary)
        )
    }
}
