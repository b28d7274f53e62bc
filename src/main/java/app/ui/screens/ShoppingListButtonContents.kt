/*
 * Holds reusable composable slot lambdas for shopping-list buttons: sort, delete and eye icons and
 * an add-to-basket label. The icons have no content description and are tinted from the Material 3
 * colour scheme, primary for sort and eye and error for delete.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

object ShoppingListButtonContents {
    val sortIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_sort),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Declared with a RowScope receiver so it fits a content slot that expects one; the label
     * takes the theme's button style with its colour set to white.
     */
    val addToBasketLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.action_add_to_basket),
            style = AppTheme.button.copy(color = Color.White)
        )
    }

    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_delete),
            null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    val eyeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_eye),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
