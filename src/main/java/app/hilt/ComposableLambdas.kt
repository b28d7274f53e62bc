/*
 * Holds two composable lambdas as fixed values: route content that shows the allergens screen and
 * ignores its back-stack entry, and a white "Save" label for a button row in the theme's button
 * font. Because they are object properties, each lambda is created only once.
 */
package app.hilt

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavBackStackEntry
import app.ui.theme.AppTheme
import app.ui.screens.AllergensScreen

object ComposableLambdas {
    val allergensContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                AllergensScreen()
    }
    val saveButtonLabel: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Save",
                    style = TextStyle(
                        color = Color.White,
                        fontFamily = AppTheme.buttonFontFamily
                    )
                )
    }
}
