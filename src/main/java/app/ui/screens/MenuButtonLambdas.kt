/*
 * Stores two RowScope composable lambdas that serve as content for contact and feedback buttons.
 * Each draws a 24dp drawable icon, an 8dp spacer and a label in the theme's labelLarge style. In
 * both, the icon and the text share one white tint.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

object MenuButtonLambdas {
    /**
     * Kept as a val on an object, so the same lambda instance is passed wherever it is used.
     */
    val contactButtonLambda: @Composable RowScope.() -> Unit = {
        val tint = Color.White
        Icon(
            painter = painterResource(R.drawable.ic_contact),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.action_contact),
            style = AppTheme.labelLarge.copy(color = tint)
        )
    }
    /**
     * Same layout as the contact lambda; only the drawable and string resources differ.
     */
    val feedbackButtonLambda: @Composable RowScope.() -> Unit = {
        val tint = Color.White
        Icon(
            painter = painterResource(R.drawable.ic_feedback),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.action_feedback),
            style = AppTheme.labelLarge.copy(color = tint)
        )
    }
}
