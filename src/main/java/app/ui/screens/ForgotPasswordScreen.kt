/*
 * Shows the forgot-password form: a backdrop logo under a scrolling column with a back button,
 * texts, an e-mail field and a send button, plus loading and error overlays. Everything drawn
 * reads the view model's state flow. Field edits and error dismissal go back through setState, and
 * the send button launches requestResetPasswordCode in the view model's scope. When the view model
 * publishes the ResetPasswordRoute destination, HandleNavigation opens the reset screen and passes
 * it the e-mail currently in state.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ForgotPasswordNavigator
import app.navigation.AuthRoute
import app.navigation.ResetPasswordRoute
import app.ui.AppTextField
import app.ui.ErrorDialog
import app.ui.LoadingIndicator
import app.ui.navigation.HandleNavigation
import app.ui.state.ClearForgotPasswordErrorLambda
import app.ui.state.ForgotPasswordEmailStateUpdate
import app.ui.state.trackViewScreen
import app.ui.state.requestResetPasswordCode
import app.ui.state.ForgotPasswordEmailLambda
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.launch

/**
 * The navigator is used only for its navController, both to go up from the back button and to open
 * the reset-password route.
 */
@Composable
fun ForgotPasswordScreen(navigator: ForgotPasswordNavigator) {
    // hiltViewModel takes the view model from the nearest ViewModelStoreOwner, so the same
    // instance and its state survive recomposition.
    val viewModel = hiltViewModel<ForgotPasswordViewModel>()
    // collectAsState turns the state flow into Compose State, and each read of state.value below
    // makes that scope recompose when the state changes.
    val state = viewModel.state.collectAsState()
    // With Unit as its key, the effect runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Launching in viewModelScope ties the tracking call to the view model's lifetime rather
        // than to this effect, so it keeps running if the screen leaves composition first.
        viewModel.viewModelScope.launch {
            viewModel.trackViewScreen()
        }
    }
    // Children of a Box stack in order, so the Column declared after the logo is drawn on top of
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        // The logo is decorative and has no content description; the 260 dp top padding places it
        // low, behind the form.
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .padding(top = 260.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppColors.logoTint),
        )
        // verticalScroll lets the whole form scroll when its content is taller than the available
        // height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            IconButton(
                onClick = { navigator.navController.navigateUp() },
                content = { iconContent() },
            )
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth(),
                style = AppTheme.titleLarge.copy(color = Color.Black),
                text = stringResource(R.string.title_forgot_password),
            )
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth(),
                style = AppTheme.labelLarge.copy(color = Color.Black),
                text = stringResource(R.string.subtitle_forgot_password),
            )
            Spacer(Modifier.height(17.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth(),
                style = AppTheme.labelLarge.copy(color = AppColors.secondaryText, fontSize = 15.sp),
                text = stringResource(R.string.message_forgot_password),
            )
            Spacer(Modifier.height(24.dp))
            // The field shows state.value.email, so typed text appears only after the view model
            // state holds it. On each edit the new text is stored first, and then
            // ForgotPasswordEmailStateUpdate is built from the view model and dispatched, in that
            // order.
            AppTextField(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                value = state.value.email,
                backgroundColor = Color.White,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                singleLine = true,
                hint = stringResource(R.string.hint_email),
                onValueChange = {
                    viewModel.setState(ForgotPasswordEmailLambda(it))
                    viewModel.setState(ForgotPasswordEmailStateUpdate(viewModel))
                },
                trailingIcon = {
                    // The clear icon is shown only while an e-mail is entered
                    if (state.value.email.isNotBlank()) {
                        // Tapping the clear icon runs ForgotPasswordEmailClearAction, which is
                        // built on the view model.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .size(22.dp)
                                .clickable(onClick = ForgotPasswordEmailClearAction(viewModel)),
                        )
                    }
                },
            )
            Spacer(Modifier.height(40.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The button is enabled only while sendButtonEnabled is true. The three colors are
                // passed by position as the container, content and disabled-container colors.
                Button(
                    modifier = Modifier
                        .align(Alignment.Center),
                    content = { sendButtonContent() },
                    enabled = state.value.sendButtonEnabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        MaterialTheme.colorScheme.primary,
                        Color.White,
                        AppColors.disabledButton,
                    ),
                    onClick = {
                        viewModel.viewModelScope.launch {
                            // onClick cannot suspend, so the suspending request is launched in
                            // viewModelScope, which outlives this composition.
                            requestResetPasswordCode(viewModel)
                        }
                    },
                )
            }
            Spacer(Modifier.height(40.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth(),
                style = AppTheme.labelLarge.copy(color = AppColors.secondaryText, fontSize = 15.sp),
                text = stringResource(R.string.footer_forgot_password),
            )
        }
    }
    // The indicator is declared after the Box, so it draws over the form for as long as isLoading
    // is true.
    if (state.value.isLoading) {
        LoadingIndicator()
    }
    // A blank error string means there is no error. Dismissing the dialog dispatches
    // ClearForgotPasswordErrorLambda.
    if (!state.value.error.isBlank()) {
        ErrorDialog(
            onDismiss = {
                viewModel.setState(ClearForgotPasswordErrorLambda)
            },
            message = state.value.error,
        )
    }
    // The destination is cleared after it navigates, so returning here does not navigate again.
    HandleNavigation(
        destination = viewModel.navigationDestination.collectAsState().value,
        onReload = { viewModel.onNavigated() },
        onBack = { viewModel.onBack() },
        onNavigate = { destination ->
            when (destination) {
                is AuthRoute.ResetPasswordRoute -> {
                    // The e-mail is read from state when the navigation happens, so the reset
                    // screen gets the address that is in the field at that moment.
                    val email = state.value.email
                    val arguments = ResetPasswordRoute.Arguments(email)
                    // createRoute builds the route for the reset screen from its Arguments, and
                    // that route is then passed to navigate.
                    val route = ResetPasswordRoute.createRoute(arguments)
                    navigator.navController.navigate(route)
                }
                else -> {}
            }
        },
    )
}
