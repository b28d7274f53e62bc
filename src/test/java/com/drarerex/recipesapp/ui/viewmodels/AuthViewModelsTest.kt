/*
 * Runs login, sign-up and password reset against a WordPressServer started on a free port before
 * each test. The view models come from the graph built by wordPressGraph, or are built directly
 * over its repository. Each test sets form state through reducer objects passed to setState,
 * starts the action, then polls until the navigation destination or the error changes. Success is
 * checked through the JWT under .jwtToken in default shared preferences and the user held in
 * CurrentUser. Failures are checked against the localized error strings.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsClient
import app.hilt.ViewModelComponentImpl
import app.navigation.AuthRoute
import app.recipes.repository.RecipesRepositoryImpl
import app.ui.state.LoginEmailStateUpdater
import app.ui.state.requestResetPasswordCode
import app.ui.state.ResetPasswordStateUpdater
import app.ui.state.ForgotPasswordEmailLambda
import app.ui.state.SetLoginPasswordReducer
import app.ui.state.SignUpValidityUpdate
import app.ui.state.LoginEmailUpdater
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.sudachi.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import persistence.KeyValuePersistentData
import recipes.AllergenLoader
import recipes.ProfileLoader
import stubs.servers.WordPressServer

/** Login, sign-up and password reset through their view models against the WordPress replacement. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private val analytics = AnalyticsClient(FirebaseAnalytics.getInstance(context))
    /**
     * These three fields are lateinit because they depend on the server that setUp starts.
     */
    private lateinit var wp: WordPressServer
    private lateinit var graph: ViewModelComponentImpl
    private lateinit var repository: RecipesRepositoryImpl

    @Before
    fun setUp() {
        // The configuration is loaded before the graph is built. CurrentUser is process-wide, so
        // the signed-in user is cleared for each test.
        CurrentConfig.getConfig(context)
        CurrentUser.user = null
        // Port 0 lets the server pick any free port, so the graph must be built from wp only after
        // it has started.
        wp = WordPressServer.start(port = 0)
        graph = wordPressGraph(context, store, wp)
        repository = graph.recipesRepository()
    }

    @After
    fun tearDown() = wp.stop()

    private fun loginViewModel() = graph.loginViewModelProvider.get()

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks on each round so work posted
     * there can progress. It then fails with "timed out" if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun loginButtonFollowsTheEmailAndWrongPasswordShowsTheCredentialsError() {
        val vm = loginViewModel()
        // Each email change is followed by LoginEmailStateUpdater before loginButtonEnabled is
        // read; an incomplete address such as cook@ leaves the button disabled.
        vm.setState(LoginEmailUpdater("cook@"))
        vm.setState(LoginEmailStateUpdater(vm))
        assertFalse(vm.state.value.loginButtonEnabled)
        vm.setState(LoginEmailUpdater(WordPressServer.USER_EMAIL))
        vm.setState(LoginEmailStateUpdater(vm))
        assertTrue(vm.state.value.loginButtonEnabled)

        vm.setState(SetLoginPasswordReducer("wrong-password"))
        vm.login()
        // login finishes asynchronously, so the test waits for an error; after a refusal no
        // navigation destination may be set.
        waitFor { vm.state.value.error.isNotEmpty() }

        assertEquals(context.getString(R.string.error_login_credentials), vm.state.value.error)
        assertFalse(vm.state.value.isLoading)
        assertEquals(null, vm.navigationDestination.value)
    }

    @Test
    fun rightPasswordStoresTheTokenAndOpensTheRecipeList() {
        val vm = loginViewModel()
        vm.setState(LoginEmailUpdater(WordPressServer.USER_EMAIL))
        vm.setState(SetLoginPasswordReducer(WordPressServer.USER_PASSWORD))
        vm.login()
        // Navigation is the signal that login finished; the token and user are checked only after
        // it.
        waitFor { vm.navigationDestination.value != null }

        assertEquals(AuthRoute.RecipeListRoute.INSTANCE, vm.navigationDestination.value)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getString(".jwtToken", "")!!.isNotBlank())
        // The signed-in user is loaded before the app goes home.
        assertEquals(listOf(7L, "Casey Cook"), listOf(CurrentUser.user?.id, CurrentUser.user?.name))
    }

    @Test
    fun signUpValidatesTheFormThenCreatesTheUserOnce() {
        val vm = graph.signUpViewModelProvider.get()
        // The passwords differ by one character, so the button stays off and signUp sets the match
        // error at once, without waiting.
        vm.setState { it.copy(email = "ann@example.org", name = "Ann", password = "secret-pw", confirmPassword = "secret-px") }
        vm.setState(SignUpValidityUpdate(vm))
        assertFalse(vm.state.value.signUpButtonEnabled)
        vm.signUp()
        assertEquals(context.getString(R.string.error_password_match_validation), vm.state.value.error)
        // A matching but short password also keeps the button disabled.
        vm.setState { it.copy(password = "short", confirmPassword = "short") }
        vm.setState(SignUpValidityUpdate(vm))
        assertFalse(vm.state.value.signUpButtonEnabled)
        // The old error is cleared together with the fix, so it cannot be mistaken for a later
        // one.
        vm.setState { it.copy(password = "secret-pw", confirmPassword = "secret-pw", error = "") }
        vm.setState(SignUpValidityUpdate(vm))
        assertTrue(vm.state.value.signUpButtonEnabled)

        vm.signUp()
        waitFor { vm.navigationDestination.value != null }
        assertEquals(AuthRoute.RecipeListRoute.INSTANCE, vm.navigationDestination.value)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getString(".jwtToken", "")!!.isNotBlank())
        assertEquals("Ann", CurrentUser.user?.name)

        // A second view model signs up the same email; the server must refuse the duplicate with
        // the email-exists message.
        val again = graph.signUpViewModelProvider.get()
        again.setState { it.copy(email = "ann@example.org", name = "Ann", password = "secret-pw", confirmPassword = "secret-pw") }
        again.signUp()
        waitFor { again.state.value.error.isNotEmpty() }
        assertEquals(context.getString(R.string.error_signup_email_exists), again.state.value.error)
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        // requestResetPasswordCode runs to completion inside runBlocking, so navigation can be
        // checked without polling.
        val forgot = ForgotPasswordViewModel(ProfileLoader(repository), analytics, context)
        forgot.setState(ForgotPasswordEmailLambda(WordPressServer.USER_EMAIL))
        runBlocking { requestResetPasswordCode(forgot) }
        assertEquals(AuthRoute.ResetPasswordRoute.INSTANCE, forgot.navigationDestination.value)
        // The server keeps the code it would have mailed; !! fails the test if none was issued.
        val code = wp.resetCodeFor(WordPressServer.USER_EMAIL)!!

        val vm = ResetPasswordViewModel(AllergenLoader(repository), analytics, context)
        vm.setState { it.copy(code = code, password = "new-pass-1", confirmPassword = "new-pass-2") }
        vm.setState(ResetPasswordStateUpdater(vm))
        assertFalse(vm.state.value.sendButtonEnabled)
        // With mismatched passwords, resetPassword leaves the navigation destination unset.
        vm.resetPassword(WordPressServer.USER_EMAIL)
        assertEquals(null, vm.navigationDestination.value)
        vm.setState { it.copy(confirmPassword = "new-pass-1") }
        vm.setState(ResetPasswordStateUpdater(vm))
        assertTrue(vm.state.value.sendButtonEnabled)

        vm.resetPassword(WordPressServer.USER_EMAIL)
        waitFor { vm.navigationDestination.value != null }
        assertEquals(AuthRoute.LoginRoute.INSTANCE, vm.navigationDestination.value)
        // Logging in with the new password shows that the reset reached the server.
        assertTrue(runBlocking { repository.login(WordPressServer.USER_EMAIL, "new-pass-1") }.isNotBlank())
    }
}
