/*
 * Renders the profile screen: a logo behind a column holding the user's name, details, an optional
 * allergens row, a logout button and, when sign-up is enabled, a delete-account button. Taps go to
 * ProfileViewModel, and the ViewModel's state flow decides whether the allergens row and the
 * confirm dialog appear. A separate navigation flow is handed to HandleNavigation, and only
 * RecipeListRoute leads to the feed through the navigator. The user's text comes straight from
 * CurrentUser, not from the ViewModel state.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
import com.drarerex.sudachi.R
import app.navigation.AllergensDestination
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.AuthRoute
import app.navigation.ProfileNavigator
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.showDeleteConfirmDialog
import app.ui.navigation.HandleNavigation

@Composable
fun ProfileScreen(navigator: ProfileNavigator) {
    // Throws IllegalStateException with this message when no owner is provided; the ViewModel is
    // then scoped to that owner, so later recompositions get the same instance.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val viewModel: ProfileViewModel = hiltViewModel(viewModelStoreOwner = owner)

    // Each new value emitted by the state flow recomposes the screen, which re-evaluates the
    // allergens and dialog conditions below.
    val state by viewModel.state.collectAsState()

    // The Unit key runs loadProfile once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadProfile()
    }

    // Later children are drawn on top, so the column below overlays the logo.
    Box(modifier = Modifier.background(AppColors.background)) {

        // aspectRatio comes before the inner padding, so the box is a square as tall as the full
        // width and the logo is inset 42dp on each side inside it.
        Box(
            modifier = Modifier.padding(top = 200.dp).fillMaxWidth().aspectRatio(1f).padding(horizontal = 42.dp),
        ) {
            Icon(
                painterResource(id = R.drawable.ic_logo),
                null,
                modifier = Modifier.fillMaxSize(),
                tint = AppColors.logoTint,
            )
        }

        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = { navigator.navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }

            // Falls back from name to username to an empty string, so a user with no name but
            // username "sam" shows "sam".
            Text(
                text = CurrentUser.user?.name ?: CurrentUser.user?.username ?: "",
                modifier = Modifier.padding(start = 36.dp).fillMaxWidth(),
                style = AppTheme.titleLarge.copy(color = Color.Black),
            )

            Spacer(modifier = Modifier.height(36.dp))
            // The first padding acts as an outer margin outside the white background; the second
            // pads the text inside it.
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Uses email rather than username as the second fallback, unlike the title above.
                Text(
                    text = (CurrentUser.user?.name ?: CurrentUser.user?.email ?: ""),
                    modifier = Modifier,
                    style = AppTheme.displaySmall.copy(color = Color.Black),
                )
            }
            // The allergens row is shown once the allergen taxonomy has options.
            if (state.isAllergensOptionsAvailable) {
                // The spacer sits inside the condition so no gap is left when the row is hidden.
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier
                        .clickable {
                            // clickable comes before the padding, so the tap area also covers the
                            // 24dp margins.
                            navigator.navController.navigate(AllergensDestination.destination.route())
                        }
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .background(Color.White)
                        .height(50.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(id = R.drawable.ic_allergens), "", modifier = Modifier.size(18.dp))
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = stringResource(R.string.label_allergens), style = AppTheme.displaySmall)
                }
            }
            // With the weight of 2 at the bottom, leftover height is split 3:2 around the buttons,
            // e.g. 500dp gives 300dp above and 200dp below.
            Spacer(modifier = Modifier.fillMaxWidth(1f).weight(3f))
            Box(modifier = Modifier.fillMaxWidth()) {
                Button(
                    onClick = { viewModel.logout() },
                    modifier = Modifier.align(Alignment.Center),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = MaterialTheme.colorScheme.error,
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                ) {
                    Text("Logout")
                }
            }
            // Only an exact true shows the delete button; false or null hides it along with its
            // spacer.
            if (CurrentConfig.config.signupEnabled == true) {
                Spacer(modifier = Modifier.height(48.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    Button(
                        onClick = { viewModel.showDialog() },
                        modifier = Modifier.align(Alignment.Center),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = AppColors.primary,
                        ),
                        border = BorderStroke(1.dp, AppColors.primary),
                    )
                    {
                        Text("Delete account")
                    }
                }
            }
            Spacer(modifier = Modifier.fillMaxWidth(1f).weight(2f))
        }
    }
    // Visibility follows state.dialogVisible only; the delete button calls showDialog, cancel
    // calls dismissDialog and confirm calls deleteAccount.
    if (state.dialogVisible) {
        showDeleteConfirmDialog(
            cancelAction = { viewModel.dismissDialog() },
            confirmAction = { viewModel.deleteAccount() },
        )
    }
    // Receives the latest navigation destination, an empty lambda and a callback that calls
    // onNavigated, plus the block below that acts on the destination.
    HandleNavigation(
        viewModel.navigationDestination.collectAsState().value,
        {},
        { viewModel.onNavigated() },
    ) { navigationDestination ->
        if (navigationDestination is AuthRoute.RecipeListRoute) {
            // Any destination other than RecipeListRoute leads to no navigation in this block.
            navigator.navigateToFeed()
        }
    }
}
