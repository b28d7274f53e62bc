/*
 * Builds the "More" tab as one vertical column: a version label, a title bar, four tappable rows,
 * two email buttons and a row of social-network icons. Weighted spacers divide the leftover height
 * between these groups. The rows either open a screen in the app through the navigator's
 * NavController or open an external URI, and the URLs come from CurrentConfig when tapped. Most
 * actions also report a view event to MoreViewModel. MoreItem draws one row and leaves the tap
 * action and colors to its caller.
 */
package app.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import android.util.Log
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.SocialNetworks
import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel
import app.navigation.AboutDestination
import app.navigation.MoreNavigator
import app.navigation.RecipeDetailsRoute
import app.navigation.RecipeDetailsRoute.Arguments as RecipeDetailsArguments
import app.navigation.UpgradesDestination
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

/**
 * FlowRow is an experimental layout API, so the opt-in is needed for the social-icon row further
 * down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MoreScreen(navigator: MoreNavigator) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // The view model comes from the current ViewModelStoreOwner, so recomposition returns the same
    // instance rather than a new one.
    val viewModel = hiltViewModel<MoreViewModel>()

    // The Unit key makes the tracking call run once when the screen enters composition, not on
    // every recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.trackViewScreen()
    }

    // All four rows share this modifier: 24dp side inset, full width and a fixed 44dp height, so
    // they line up whatever their text.
    val itemModifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(44.dp)

    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same version literal is also put into the feedback email body, so the two must be
        // edited together.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
            text = "1.1.0(1010027)",
            textAlign = TextAlign.End,
            style = AppTheme.body.copy(
                color = AppColors.secondaryText,
                fontWeight = FontWeight.Medium
            )
        )

        TopBar(stringResource(R.string.more_tab_name))

        // The spacer weights (48, 32, 32, 32, 32, 24, 48, 14) add up to 262, and each spacer gets
        // its share of the leftover height; this top gap gets 48/262 of it.
        Spacer(modifier = Modifier.fillMaxWidth().weight(48f, fill = true))

        MoreItem(
            iconRes = R.drawable.ic_about_us,
            name = stringResource(R.string.label_more_about),
            modifier = itemModifier,
            onSelect = {
                navigator.navController.navigate(
                    AboutDestination.destination.route()
                )
            }
        )

        // Unlike terms and privacy, the webshop page opens inside the app on the recipe details
        // route, with the configured URL passed as its argument.
        MoreItem(
            iconRes = R.drawable.ic_webshop,
            name = stringResource(R.string.label_more_webshop),
            modifier = itemModifier,
            onSelect = {
                val url = CurrentConfig.config.content.more.webshop.url
                navigator.navController.navigate(
                    RecipeDetailsRoute.route(RecipeDetailsArguments(url))
                )
                viewModel.trackViewWebshopScreen()
            }
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(32f, fill = true))

        MoreItem(
            iconRes = R.drawable.ic_upgrades,
            name = stringResource(R.string.label_upgrades),
            modifier = itemModifier,
            onSelect = {
                navigator.navController.navigate(
                    UpgradesDestination.destination.route()
                )
            }
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(32f, fill = true))

        // Terms and privacy hand their URL to the platform URI handler, which opens it outside
        // this navigation graph.
        MoreItem(
            iconRes = R.drawable.ic_terms,
            name = stringResource(R.string.label_more_terms),
            modifier = itemModifier,
            onSelect = {
                val url = CurrentConfig.config.content.more.termsAndConditions.url
                uriHandler.openUri(url)
                viewModel.trackViewTermsScreen()
            }
        )

        MoreItem(
            iconRes = R.drawable.ic_privacy,
            name = stringResource(R.string.label_more_privacy),
            modifier = itemModifier,
            onSelect = {
                val url = CurrentConfig.config.content.more.privacy.url
                uriHandler.openUri(url)
                viewModel.trackViewPrivacyScreen()
            }
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(32f, fill = true))

        Button(
            onClick = {
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // A mailto: data URI with ACTION_SENDTO limits the chooser to apps that handle
                    // email.
                    data = Uri.parse("mailto:")
                    // EXTRA_EMAIL must be a String array; a bare String would be ignored by mail
                    // apps.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(CurrentConfig.config.contact))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.contact_email_subject)
                    )
                }
                try {
                    // If no app can take the intent, startActivity throws; the empty catch means
                    // the tap just does nothing.
                    context.startActivity(emailIntent)
                } catch (_: Exception) {
                }
            },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White
            ),
            content = { Text(text = stringResource(R.string.label_more_contact)) }
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(32f, fill = true))

        Button(
            onClick = {
                val name: String = CurrentUser.user?.name ?: ""

                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    // If no feedback address is configured, a fixed fallback address is used, so
                    // the intent always has a recipient.
                    val email = CurrentConfig.config.feedback ?: "support@recipes.example"
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(email)
                    )
                    // The subject resource is a format string that takes the app name as its one
                    // argument.
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(
                            R.string.feedback_email_subject,
                            context.getString(R.string.app_name)
                        )
                    )
                    // Six arguments fill the body template in this order: app name, user name
                    // (empty when no user is cached), "manufacturer model", "Android " plus the
                    // SDK level (for example "Android 34"), the version literal and an empty
                    // string.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        context.getString(
                            R.string.feedback_email_body,
                            context.getString(R.string.app_name),
                            name,
                            Build.MANUFACTURER + " " + Build.MODEL,
                            "Android " + Build.VERSION.SDK_INT,
                            "1.1.0(1010027)",
                            ""
                        )
                    )
                }
                try {
                    // On failure only a non-null exception message is logged; the
                    // user sees no error.
                    context.startActivity(emailIntent)
                } catch (ex: Exception) {
                    // Log.w needs a message, so an exception without one leaves no trace.
                    val text = ex.message
                    if (text != null) {
                        Log.w("MoreScreen", text)
                    }
                }
            },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.surface,
                contentColor = Color.White
            ),
            content = { Text(text = stringResource(R.string.label_more_feedback)) },
        )

        Spacer(modifier = Modifier.fillMaxWidth().weight(24f, fill = true))

        // The list is only used to size the rows, and it drops the same blank URLs that the loop
        // below skips, so the count matches the icons that are drawn.
        val socialNetworks = SocialNetworks.entries.filter { !it.configUrl.isNullOrBlank() }

        // Up to five icons sit on one row; above five, the row limit is half the count, rounded
        // down. For example 6 icons give rows of 3 and 3, while 7 give 3, 3 and 1.
        val itemsInEachRow =
            if (socialNetworks.size > 5) (socialNetworks.size / 2) else socialNetworks.size

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.Center,
            maxItemsInEachRow = itemsInEachRow
        ) {
            // values() walks the same enum entries as the filter above, in declaration order, so
            // icons keep that order.
            for (network in SocialNetworks.values()) {
                val url = network.configUrl
                if (!url.isNullOrBlank()) {
                    // Each icon takes 48dp plus 12dp on each side and 24dp below, which gives 72dp
                    // per icon across a row.
                    IconButton(
                        modifier = Modifier.padding(bottom = 24.dp)
                            .padding(horizontal = 12.dp)
                            .size(48.dp),
                        onClick = {
                            uriHandler.openUri(url)
                        }
                    ) {
                        // ContentScale.Inside shrinks an oversized drawable but never enlarges a
                        // small one.
                        Image(
                            painter = painterResource(network.iconResId),
                            contentDescription = null,
                            contentScale = ContentScale.Inside
                        )
                    }
                }
            }
        }
        // This bottom gap carries the same 48 weight as the top one, so the content sits between
        // two equal margins before the last small spacer.
        Spacer(modifier = Modifier.fillMaxWidth().weight(48f, fill = true))

        // Footer link text; it is built but not shown on screen
        buildAnnotatedString {
            // Index 15 is the length of this first segment, so the style and annotation below
            // cover exactly this text and not the suffix.
            append("recipes.example")
            append(" \u2014 by Example Studio")
            // Any change to the first appended text needs these end offsets updated, or the color
            // stops early or spills into the suffix.
            addStyle(
                SpanStyle(color = MaterialTheme.colorScheme.primary),
                start = 0,
                end = 15
            )

            // The tag and the annotation value hold the same text; a click handler would look up
            // the span by this tag.
            addStringAnnotation(
                tag = "recipes.example",
                annotation = "recipes.example",
                start = 0,
                end = 15
            )
        }

        Spacer(modifier = Modifier.fillMaxWidth().weight(14f, fill = true))
    }
}

/**
 * Draws one full-width row: an 18dp icon, an 8dp gap, a label, a weighted spacer that pushes a
 * 24dp accent arrow to the far end, and an onSelect action. The modifier order matters. The
 * caller's modifier comes first, so its padding (24dp on this screen) stays outside the background
 * and the click area. The inner 16dp padding comes after clickable, so the whole row, padding
 * included, responds to taps. The text, icon and container colors default to black on white, and
 * this screen leaves them at those defaults.
 */
@Composable
fun MoreItem(
    @DrawableRes
    iconRes: Int,
    name: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
    iconColor: Color = Color.Black,
    containerColor: Color = Color.White,
    onSelect: () -> Unit
) {
    Row(
        modifier = modifier
            .background(containerColor)
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = name,
            style = AppTheme.body.copy(
                color = textColor,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f, fill = true))
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = AppColors.accent
        )
    }
}
