/*
 * Full-screen composable shown for a locked recipe. It shows a top image, a bold title, a message
 * and a centred pill-shaped button that navigates to the upgrades route. Everything sits in one
 * top-aligned, start-aligned Column on a white background, with 24dp gaps between blocks and 16dp
 * side padding on both texts. The button is the only interactive element, and it navigates through
 * the NavController held by the navigator.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.LockedRecipeNavigator
import app.navigation.UpgradesDestination
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

@Composable
fun LockedRecipeScreen(navigator: LockedRecipeNavigator) {
    // White is also the button's content colour, so the button content matches the screen
    // background.
    val backgroundColor = Color.White
    val screenModifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)
    Column(
        modifier = screenModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills the column width; the null contentDescription makes accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.locked_recipe_image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The title style starts from titleMedium, then overrides the colour and sets a fixed 19sp
        // bold size.
        Text(
            text = stringResource(R.string.locked_recipe_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = AppTheme.titleMedium.copy(
                color = AppColors.textColor,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The message uses displaySmall with only the colour overridden, so its size and weight
        // come from the theme.
        Text(
            text = stringResource(R.string.locked_recipe_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = AppTheme.displaySmall.copy(color = AppColors.textColor)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Only this child overrides the column's start alignment, centring itself horizontally;
        // its content comes from the upgradeContent value rather than an inline lambda.
        Button(
            onClick = {
                navigator.navController.navigate(
                    UpgradesDestination.destination.route()
                )
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = backgroundColor
            ),
            content = upgradeContent
        )
    }
}
