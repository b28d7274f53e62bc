/*
 * Wraps the expired-message content in a white surface with 4dp rounded corners, forming the
 * dialog's visible card.
 */
package app.license.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LicenseScreenBody() {
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        content = LicenseComposables.expiredContent,
    )
}
