/*
 * Runs the email-and-password sign-in and turns its outcome into view state. login() collects
 * loginFlow, which first emits EmptyResult to switch loading on, then either Success or Error. On
 * success it loads the current user, runs the purchase store login and navigates to the recipe
 * list. On error it parses the HTTP error body into a localized message. Once that flow ends,
 * membershipFlow is collected and its failures are dropped.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.analytics.AnalyticsClient
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.billing.LoginIapUseCase
import app.ui.state.trackViewScreen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.network.response.ApiErrorResponse
import com.drarerex.recipesapp.usecases.user.GetMeUseCaseImpl
import com.drarerex.sudachi.R
import app.util.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.navigation.AuthRoute
import retrofit2.HttpException
import app.ui.state.LoginViewState
import usecases.user.GetMPMembershipUseCase
import usecases.user.GetMPMembershipUseCaseImpl
import usecases.user.LoginUseCase
import usecases.user.LoginUseCaseImpl

/**
 * LoginViewModel
 * Handles the login process
 */
class LoginViewModel(
    loginUseCase: LoginUseCaseImpl,
    private val loginIapUserUseCase: LoginIapUseCase,
    membershipUseCase: GetMPMembershipUseCaseImpl,
    analyticsTracker: AnalyticsClient,
    private val context: Context,
    private val getMeUseCase: GetMeUseCaseImpl,
) : BaseViewModel<LoginViewState>() {

    /**
     * The implementations are kept under their interface types, so the rest of the class calls
     * them only through LoginUseCase and GetMPMembershipUseCase.
     */
    private val loginUseCase: LoginUseCase = loginUseCase
    private val membershipUseCase: GetMPMembershipUseCase = membershipUseCase
    internal val analyticsTracker: AnalyticsClient = analyticsTracker

    override fun createInitialState(): LoginViewState = LoginViewState()

    /**
     * Email and password are read from currentState when the flow is collected, not when login()
     * is called. catch turns any exception into Result.Error, so the collector receives errors as
     * values instead of a throw.
     */
    private fun loginFlow() = flow {
        with(currentState) {
            loginUseCase(email, password)
            emit(Result.Success(Unit))
        }
    }.onStart<Result<Unit>> { emit(Result.EmptyResult) }.catch { emit(Result.Error(it)) }

    /**
     * The empty catch swallows failures, so a failed membership call emits nothing and leaves the
     * login state untouched.
     */
    private fun membershipFlow() = flow {
        membershipUseCase()
        emit(Result.Success(Unit))
    }.catch { }

    fun onLoginSuccess() {
        navigate(AuthRoute.RecipeListRoute.INSTANCE)
    }

    suspend fun trackScreenView() = trackViewScreen()

    fun reload() = onNavigated()

    /**
     * Actions
     */

    fun login() {
        viewModelScope.launch {
            loginFlow().collect { result ->
                setState {
                    // Loading is on only for the EmptyResult emitted at start; the Success or
                    // Error that follows switches it off.
                    it.copy(isLoading = result is Result.EmptyResult)
                }

                if (result is Result.Success) {
                    // The signed-in user is loaded as at start, before the app goes home.
                    CurrentUser.user = getMeUseCase()
                    loginIapUserUseCase()
                    onLoginSuccess()
                }

                if (result is Result.Error) {
                    val errorMessage = try {
                        // A failure that is not an HttpException fails this cast. That, a missing
                        // body or unparsable JSON all fall to the catch below and give the generic
                        // message.
                        with(result.throwable as HttpException) {
                            val errorJsonString = this.response()?.errorBody()?.bytes()?.decodeToString()
                            val errorType = object : TypeToken<ApiErrorResponse>() {}.type
                            val errorResponse: ApiErrorResponse =
                                Gson().fromJson(errorJsonString, errorType)
                            val errorCode = errorResponse.data.errorCode
                            // Only error code 48 gets the credentials message; every other code
                            // gets the generic one.
                            if (errorCode == 48) {
                                context.getString(R.string.error_login_credentials)
                            } else {
                                context.getString(R.string.error_generic)
                            }
                        }
                    } catch (ex: Exception) {
                        context.getString(R.string.error_generic)
                    }

                    setState {
                        it.copy(error = errorMessage)
                    }
                }
            }

            // Reached once the loginFlow collection ends. A login error does not skip it, because
            // the error arrives as a Result.Error value rather than a throw.
            membershipFlow().collectLatest {}
        }
    }
}
