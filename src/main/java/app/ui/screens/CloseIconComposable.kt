/*
 * Draws the close drawable as a 24 dp Material 3 Icon tinted with AppColors.iconTint;
 * ListHeaderComposables.closeIconLambda wraps it for reuse.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

object CloseIconComposable {
    @Composable
    operator fun invoke() {
        val close = painterResource(com.drarerex.sudachi.R.drawable.close)
        val color = AppColors.iconTint
        // The null content description marks the icon as decorative, so screen readers get no
        // label for it.
        Icon(
            close,
            null,
            Modifier.size(24.dp),
            color
        )
    }
}
