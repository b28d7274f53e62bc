/*
 * Holds one reusable composable slot that draws the ic_add drawable as an icon tinted with
 * AppColors.iconTint and no content description.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.drarerex.sudachi.R
import app.ui.theme.AppColors

object AddIconContents {
    val addIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }
}
