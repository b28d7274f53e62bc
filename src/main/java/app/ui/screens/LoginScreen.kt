/*
 * Renders the login form and sends every input through LoginViewModel. Each edit or tap dispatches
 * an updater or reducer object to setState, and the screen redraws from the collected state flow.
 * The view model decides whether the login button is enabled and whether a spinner or error dialog
 * shows. It also decides where to go next through its navigation flow, which HandleNavigation
 * turns into a NavController call. The forgot-password and sign-up links navigate directly through
 * the navigator, and sign-up appears only when the current config enables it.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.LoginViewModel
import com.drarerex.sudachi.R
import app.navigation.AuthRoute
import app.navigation.ForgotPasswordDestination
import app.navigation.LoginNavigator
import app.navigation.RecipesDestination
import app.navigation.SignUpDestination
import app.ui.AppTextField
import app.ui.ErrorDialog
import app.ui.LoadingIndicator
import app.ui.navigation.HandleNavigation
import app.ui.state.LoginEmailStateUpdater
import app.ui.state.ClearLoginErrorUpdater
import app.ui.state.SetLoginPasswordVisibleReducer
import app.ui.state.SetLoginPasswordReducer
import app.ui.state.LoginEmailUpdater
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * Login screen. State comes from the view model, and every field edit goes through setState rather
 * than local state, so the screen holds no copy of email or password.
 */
@Composable
fun LoginScreen(navigator: LoginNavigator) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the form state
    // outlives recomposition and configuration changes instead of being rebuilt here.
    val loginViewModel = hiltViewModel<LoginViewModel>()
    // Lambdas below read state.value when they run, not when they were created, so a click always
    // sees the latest state.
    val state = loginViewModel.state.collectAsState()

    // The Unit key never changes, so tracking runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        loginViewModel.trackScreenView()
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = AppColors.background, shape = RectangleShape),
    ) {
        // The SrcIn tint keeps only the logo's alpha shape and fills it white. The logo sits
        // outside the inset-padded Column, so its 260dp top offset ignores system bars.
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = Color.White, blendMode = BlendMode.SrcIn),
            alignment = Alignment.Center,
            modifier =
                Modifier
                    .padding(horizontal = 40.dp)
                    .padding(top = 260.dp)
                    .fillMaxWidth(),
        )

        // safeDrawing insets keep the controls clear of system bars, display cutouts and the
        // on-screen keyboard.
        Column(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            // Back simply pops the navigation stack; it does not touch view model state.
            IconButton(
                onClick = {
                    navigator.navController.popBackStack()
                },
            ) {
                AuthButtonLambdas.profileIconLambda()
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The welcome string is formatted with the app name as its argument.
            Text(
                modifier =
                    Modifier.padding(start = 36.dp).fillMaxWidth(),
                text = stringResource(R.string.title_welcome, stringResource(R.string.app_name)),
                style = Typography.titleLarge.copy(color = Color.Black),
            )

            Spacer(modifier = Modifier.height(36.dp))

            // Each keystroke makes two dispatches in order: the raw text is stored first, then
            // LoginEmailStateUpdater runs with the view model, after the new email is already in
            // state.
            AppTextField(
                modifier =
                    Modifier
                        .padding(
                            horizontal = 24.dp,
                        ).fillMaxWidth()
                        .height(50.dp),
                value = state.value.email,
                onValueChange = {
                    loginViewModel.setState(LoginEmailUpdater(it))
                    loginViewModel.setState(LoginEmailStateUpdater(loginViewModel))
                },
                color = Color.White,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                placeholder = stringResource(R.string.hint_email),
                trailingIcon = {
                    if (state.value.email.isNotBlank()) {
                        // The clear icon appears only for non-blank input, so whitespace-only text
                        // shows no icon. Clearing repeats the same two-step dispatch with an empty
                        // string, so derived state is recomputed exactly as when typing.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(22.dp)
                                    .clickable(onClick = {
                                        loginViewModel.setState(LoginEmailUpdater(""))
                                        loginViewModel.setState(LoginEmailStateUpdater(loginViewModel))
                                    }),
                        )
                    }
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Unlike email, a password edit is a single reducer dispatch with no follow-up
            // updater. The keyboard Done action calls login() on the same path as the button.
            AppTextField(
                modifier =
                    Modifier
                        .padding(
                            horizontal = 24.dp,
                        ).fillMaxWidth()
                        .height(50.dp),
                value = state.value.password,
                onValueChange = { loginViewModel.setState(SetLoginPasswordReducer(it)) },
                color = Color.White,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                placeholder = stringResource(R.string.hint_password),
                keyboardActions = KeyboardActions(onDone = { loginViewModel.login() }),
                visualTransformation =
                    if (state.value.passwordVisible) {
                        // With passwordVisible true the text is shown as typed.
                        VisualTransformation.None
                    } else {
                        // Otherwise each character is masked.
                        PasswordVisualTransformation()
                    },
                trailingIcon = {
                    Icon(
                        painter =
                            painterResource(
                                if (state.value.passwordVisible) {
                                    // While the password is visible the icon offers the hide
                                    // action. The click dispatches the negation of passwordVisible
                                    // as read at click time, so each tap flips it.
                                    R.drawable.ic_eye_closed
                                } else {
                                    // While hidden, the open eye offers the reveal action.
                                    R.drawable.ic_eye
                                },
                            ),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(22.dp)
                                .clickable(onClick = { loginViewModel.setState(SetLoginPasswordVisibleReducer(!state.value.passwordVisible)) }),
                        tint = AppColors.accent,
                    )
                },
            )

            // The weighted spacer takes all leftover height, pushing the button group to the
            // bottom. This works only because the parent Column fills the screen.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Enablement comes only from loginButtonEnabled in view model state; the screen
                // does not check the fields itself.
                Button(
                    onClick = {
                        loginViewModel.login()
                    },
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = Color.White,
                        ),
                    enabled = state.value.loginButtonEnabled,
                    shape = CircleShape,
                ) {
                    // The button content comes from AuthButtonLambdas, brought in as receiver with
                    // with().
                    with(AuthButtonLambdas) { loginButtonLambda() }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Forgot password bypasses the view model and pushes its route straight onto the
                // back stack.
                Text(
                    modifier =
                        Modifier.clickable(
                            onClick = {
                                navigator.navController.navigate(
                                    ForgotPasswordDestination.destination.route(),
                                )
                            },
                        ),
                    text = stringResource(R.string.action_forgot_password),
                    style = Typography.displaySmall.copy(color = AppColors.accent),
                )

                // This gap separates the recovery link from the optional sign-up section.
                Spacer(modifier = Modifier.height(40.dp))

                // If signupEnabled is null, the comparison is false and the whole sign-up section,
                // including its bottom padding, is left out.
                if (CurrentConfig.config.signupEnabled == true) {
                    Text(
                        text = stringResource(R.string.message_no_account),
                        style = Typography.displaySmall.copy(color = AppColors.accent),
                    )
                    // Only this button carries the 64dp bottom padding. With sign-up hidden, the
                    // forgot-password link and its spacer end the column.
                    Button(
                        onClick = {
                            navigator.navController.navigate(
                                SignUpDestination.destination.route(),
                            )
                        },
                        modifier =
                            Modifier
                                .padding(top = 8.dp)
                                .padding(bottom = 64.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = MaterialTheme.colorScheme.primary,
                            ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                        shape = CircleShape,
                    ) {
                        // The sign-up content is supplied the same way as the login button
                        // content.
                        with(AuthButtonLambdas) { signupButtonLambda() }
                    }
                }
            }
        }
    }

    // The indicator is composed after the form, outside the Box, whenever isLoading is true.
    if (state.value.isLoading) {
        LoadingIndicator()
    }

    // Any non-blank error shows the dialog. Dismissing it dispatches ClearLoginErrorUpdater, which
    // should clear the error so the dialog does not open again at once.
    if (state.value.error.isNotBlank()) {
        ErrorDialog(
            { loginViewModel.setState(ClearLoginErrorUpdater) },
            message = state.value.error,
        )
    }

    // Navigation is driven by a second flow from the view model, separate from the form state.
    // Back does nothing here, and reload is delegated to the view model.
    HandleNavigation(
        destination = loginViewModel.navigationDestination.collectAsState().value,
        onBack = {},
        onReload = { loginViewModel.reload() },
    ) { destination ->
        when (destination) {
            is AuthRoute.RecipeListRoute -> {
                // Only RecipeListRoute leads anywhere; every other destination is ignored. The
                // route is pushed with no NavOptions given here.
                navigator.navController.navigate(
                    RecipesDestination.destination.route(),
                )
            }
            else -> {}
        }
    }
}
