package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import app.navigation.RecipesDestination
import app.ui.AppTextField
import app.ui.ErrorDialog
import app.ui.LoadingIndicator
import app.ui.navigation.HandleNavigation
import app.ui.state.ClearMessageReducer
import app.ui.state.SignUpPasswordStateUpdate
import app.ui.state.SetSignUpName
import app.ui.state.SignUpStateUpdate
import app.ui.state.SignUpButtonStateUpdate
import app.ui.state.SignUpValidityUpdate
import app.ui.state.SignUpEmailUpdater
import app.ui.state.TrackSignUpScreenAction
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
import com.drarerex.sudachi.R

/**
 * Sign-up screen. Every field edit goes through the view model; an edit of the email or of either
 * password re-runs the view model's checks, which enable the button.
 */
@Composable
fun SignUpScreen(navigator: LoginNavigator) {
    val viewModel = hiltViewModel<SignUpViewModel>()
    val state = viewModel.state.collectAsState()

    LaunchedEffect(Unit) {
        TrackSignUpScreenAction(viewModel).perform()
    }

    AuthForm(stringResource(R.string.action_signup), onBack = { navigator.navController.navigateUp() }) {
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.name,
                onValueChange = { viewModel.setState(SetSignUpName(it)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                hint = stringResource(R.string.hint_name),
                trailingIcon = {
                    if (state.value.name.isNotBlank()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp).clickable(onClick = SignUpNameClearAction(viewModel)),
                        )
                    }
                },
            )
            Spacer(Modifier.height(16.dp))
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.email,
                onValueChange = {
                    viewModel.setState(SignUpEmailUpdater(it))
                    viewModel.setState(SignUpButtonStateUpdate(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                hint = stringResource(R.string.hint_email),
                trailingIcon = {
                    if (state.value.email.isNotBlank()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp).clickable(onClick = SignUpEmailClearAction(viewModel)),
                        )
                    }
                },
            )
            Spacer(Modifier.height(16.dp))
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.password,
                onValueChange = {
                    viewModel.setState(SignUpPasswordStateUpdate(it))
                    viewModel.setState(SignUpStateUpdate(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                hint = stringResource(R.string.hint_password),
                visualTransformation = if (state.value.passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Icon(
                        painter = painterResource(if (state.value.passwordVisible) R.drawable.ic_eye_closed else R.drawable.ic_eye),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp).clickable(onClick = SignUpPasswordVisibilityToggle(state, viewModel)),
                        tint = AppColors.accent,
                    )
                },
            )
            Spacer(Modifier.height(16.dp))
            AppTextField(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
                value = state.value.confirmPassword,
                onValueChange = { text ->
                    viewModel.setState { it.copy(confirmPassword = text) }
                    viewModel.setState(SignUpValidityUpdate(viewModel))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel.signUp() }),
                hint = stringResource(R.string.hint_confirm_password),
                visualTransformation = if (state.value.confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Icon(
                        painter = painterResource(if (state.value.confirmPasswordVisible) R.drawable.ic_eye_closed else R.drawable.ic_eye),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp).clickable(onClick = SignUpConfirmPasswordVisibilityToggle(state, viewModel)),
                        tint = AppColors.accent,
                    )
                },
            )
            Spacer(Modifier.height(40.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                Button(
                    modifier = Modifier.align(Alignment.Center).padding(bottom = 64.dp),
                    onClick = { viewModel.signUp() },
                    enabled = state.value.signUpButtonEnabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = MaterialTheme.colorScheme.primary,
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                ) {
                    with(AuthButtonLambdas) { signupButtonLambda() }
                }
            }
    }
    if (state.value.isLoading) {
        LoadingIndicator()
    }
    if (state.value.error.isNotBlank()) {
        ErrorDialog(
            onDismiss = { viewModel.setState(ClearMessageReducer) },
            message = state.value.error,
        )
    }
    // The view model asks for the recipe list once sign-up and the purchase login are done.
    HandleNavigation(
        destination = viewModel.navigationDestination.collectAsState().value,
        onBack = {},
        onReload = { viewModel.onNavigated() },
    ) { destination ->
        when (destination) {
            is AuthRoute.RecipeListRoute -> {
                navigator.navController.navigate(RecipesDestination.destination.route())
            }
            else -> {}
        }
    }
}

/**
 * The frame of the sign-up and reset-password forms: a back button and the title over a scrolling
 * column that holds the form.
 */
@Composable
internal fun AuthForm(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            IconButton(onClick = onBack, content = { iconContent() })
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
                style = AppTheme.titleLarge.copy(color = Color.Black),
                text = title,
            )
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}
