package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.AuthRoute
import app.navigation.LoginNavigator
import app.navigation.LoginWebviewDestination
import app.ui.AppTextField
import app.ui.ErrorDialog
import app.ui.LoadingIndicator
import app.ui.navigation.HandleNavigation
import app.ui.state.ClearResetPasswordErrorLambda
import app.ui.state.ResetPasswordStateUpdater
import app.ui.state.ResetPasswordButtonStateUpdater
import app.ui.state.ResetCodeStateUpdate
import app.ui.state.ConfirmPasswordFieldUpdater
import app.ui.state.trackViewScreen
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel
import com.drarerex.sudachi.R

/**
 * Reset-password screen for the e-mail the forgot-password screen sent the code to. The code and
 * both passwords go through the view model, whose checks enable the button.
 */
@Composable
fun ResetPasswordScreen(email: String, navigator: LoginNavigator) {
    // Resolved from the current ViewModelStoreOwner, so the same instance survives recomposition.
    val viewModel = hiltViewModel<ResetPasswordViewModel>()
    val state = viewModel.state.collectAsState()

    // Keyed on Unit, so the view is tracked once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackViewScreen(viewModel)
    }

    // Back navigates up instead of going to a fixed route.
    AuthForm(stringResource(R.string.subtitle_forgot_password), onBack = { navigator.navController.navigateUp() }) {
            // Each edit stores the code first, then reruns ResetPasswordStateUpdater on the new
            // state.
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.code,
                onValueChange = {
                    viewModel.setState(ResetCodeStateUpdate(it))
                    viewModel.setState(ResetPasswordStateUpdater(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                hint = stringResource(R.string.hint_reset_code),
                trailingIcon = {
                    if (state.value.code.isNotBlank()) {
                        // The clear icon appears only while the code has non-blank text.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp).clickable(onClick = ResetCodeClearAction(viewModel)),
                        )
                    }
                },
            )
            Spacer(Modifier.height(16.dp))
            // Password edits rerun the button updater, not ResetPasswordStateUpdater, which the
            // code field uses.
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.password,
                onValueChange = { text ->
                    viewModel.setState { it.copy(password = text) }
                    viewModel.setState(ResetPasswordButtonStateUpdater(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                hint = stringResource(R.string.hint_password),
                visualTransformation = if (state.value.passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Icon(
                        painter = painterResource(if (state.value.passwordVisible) R.drawable.ic_eye_closed else R.drawable.ic_eye),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp).clickable(onClick = ResetPasswordVisibilityToggle(state, viewModel)),
                        tint = AppColors.accent,
                    )
                },
            )
            Spacer(Modifier.height(16.dp))
            // Follows the same order as the password field: store the text, then recompute the
            // button.
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.confirmPassword,
                onValueChange = {
                    viewModel.setState(ConfirmPasswordFieldUpdater(it))
                    viewModel.setState(ResetPasswordButtonStateUpdater(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                hint = stringResource(R.string.hint_confirm_password),
                visualTransformation = if (state.value.confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Icon(
                        painter = painterResource(if (state.value.confirmPasswordVisible) R.drawable.ic_eye_closed else R.drawable.ic_eye),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp).clickable(onClick = ResetConfirmPasswordVisibilityToggle(state, viewModel)),
                        tint = AppColors.accent,
                    )
                },
            )
            Spacer(Modifier.height(40.dp))
            // The full-width box lets the button be centred horizontally.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The body is the one ResetPasswordButtonComposable draws: icon, 8 dp gap, label.
                Button(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { viewModel.resetPassword(email) },
                    enabled = state.value.sendButtonEnabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        MaterialTheme.colorScheme.primary,
                        Color.White,
                        AppColors.disabledButton,
                    ),
                ) {
                    Icon(painterResource(R.drawable.ic_enter_code), null, Modifier.size(24.dp), Color.White)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.action_reset_password), style = AppTheme.button.copy(color = Color.White))
                }
            }
    }
    // Shown for as long as isLoading is true.
    if (state.value.isLoading) {
        LoadingIndicator()
    }
    // Any non-blank error opens the dialog, and dismissing it clears the error through
    // ClearResetPasswordErrorLambda.
    if (state.value.error.isNotBlank()) {
        ErrorDialog(
            onDismiss = { viewModel.setState(ClearResetPasswordErrorLambda) },
            message = state.value.error,
        )
    }
    // After a successful reset the view model asks for the login screen.
    HandleNavigation(
        destination = viewModel.navigationDestination.collectAsState().value,
        onBack = {},
        onReload = { viewModel.onNavigated() },
    ) { destination ->
        when (destination) {
            is AuthRoute.LoginRoute -> {
                // Only a login route navigates anywhere. Every other destination does nothing
                // here.
                navigator.navController.navigate(LoginWebviewDestination.destination.route())
            }
            else -> {}
        }
    }
}
