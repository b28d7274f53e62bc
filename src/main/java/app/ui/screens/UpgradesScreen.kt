/*
 * Lists upgrade offers from the in-app purchase view model as image cards. Loading is started once
 * when the screen enters composition. Tapping an offer the user does not own records the choice
 * and opens the paywall for that offer. Owned offers are marked with an icon.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.drarerex.recipesapp.billing.IapViewModel
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel
import com.drarerex.sudachi.R
import androidx.compose.runtime.collectAsState
import app.navigation.PayWallRoute
import app.navigation.UpgradesNavigator
import app.ui.theme.AppColors
import app.ui.theme.Typography

@Composable
fun UpgradesScreen(
    iapViewModel: IapViewModel,
    navigator: UpgradesNavigator,
) {
    val upgradesViewModel: UpgradesViewModel = hiltViewModel()

    // collectAsState subscribes to the purchase state, and each new offer list recomposes the
    // cards.
    val offers by iapViewModel.state.collectAsState()

    LaunchedEffect(Unit) {
        // Gets the purchase view model so the upgrades view model can work with it. Runs once per
        // entry into composition.
        upgradesViewModel.loadUpgrades(iapViewModel)
    }

    // The offers are laid out with forEach inside a scrolling Column rather than a lazy list, so
    // every card is composed at once.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // A fixed 52dp box overlays the back button at the start and the title in the centre.
        Box(modifier = Modifier.fillMaxWidth().height(52.dp)) {
            IconButton(
                onClick = { navigator.navController.popBackStack() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                stringResource(R.string.upgrades_title),
                modifier = Modifier.align(Alignment.Center),
                style = Typography.titleSmall.copy(fontSize = 17.sp, fontWeight = FontWeight.Light)
            )
        }
        Spacer(Modifier.height(24.dp))
        // Inside this loop, it is the current offer, including inside the clickable lambda, which
        // takes no parameter.
        offers.forEach {
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .height(104.dp)
                    .clickable {
                        // Ownership is checked when the card is tapped, so a tap on an owned offer
                        // does nothing.
                        val alreadyHasEntitlement = CurrentUser.hasEntitlement(it.appEntitlementName)
                        if (!alreadyHasEntitlement) {
                            upgradesViewModel.trackIapSelection(it.id, it.name)
                            // The paywall gets only the offer id, so it must look the offer up
                            // again.
                            navigator.navigateToPay(PayWallRoute.Arguments(it.id))
                        }
                    }
            ) {
                // The 8dp padding insets the card within the 104dp box, and Crop fills the card
                // with the image without distortion.
                Card(modifier = Modifier.padding(8.dp).fillMaxSize()) {
                    AsyncImage(
                        model = it.backgroundImageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // The title is declared after the card, so it draws on top of the image. A null
                // name shows as empty text.
                Text(
                    it.name ?: "",
                    modifier = Modifier.padding(start = 28.dp, top = 16.dp).align(Alignment.TopStart),
                    style = Typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // No icon appears when the entitlements map is null. The == true test also leaves
                // out offers whose entitlement key is missing or false.
                CurrentUser.entitlements?.let { entitlements ->
                    if (entitlements[it.appEntitlementName] == true) {
                        Icon(
                            painter = painterResource(R.drawable.ic_added),
                            contentDescription = null,
                            tint = AppColors.accent
                        )
                    }
                }
            }
        }
    }
}
