/*
 * Drives a sign-up form: it checks the email format and that the password equals its confirmation,
 * then runs the sign-up use case inside a flow that reports loading, success or error into the
 * view state. On success it loads the current user, runs the in-app purchase login and navigates
 * to the recipe list. On failure it turns an HTTP error body into a user-facing message. Form
 * values are read through currentState() and changes go through setState.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsClient
import app.billing.LoginIapUseCase
import app.navigation.AuthRoute
import app.ui.base.BaseViewModel
import app.ui.state.SignUpViewState
import app.util.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.network.response.ApiErrorResponse
import com.drarerex.recipesapp.usecases.user.GetMeUseCaseImpl
import com.drarerex.sudachi.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import usecases.user.SignUpUseCaseImpl

class SignUpViewModel(
    private val signUpUseCase: SignUpUseCaseImpl,
    private val loginIapUserUseCase: LoginIapUseCase,
    internal val analyticsTracker: AnalyticsClient,
    private val context: Context,
    private val getMeUseCase: GetMeUseCaseImpl,
) : BaseViewModel<SignUpViewState>() {

    /**
     * Counts the characters of the current password: a length of 8 passes and a length of 7 fails.
     */
    fun isPasswordLongEnough(): Boolean = currentState().password.length >= 8

    override fun createInitialState(): SignUpViewState {
        return SignUpViewState()
    }

    /**
     * The email is checked before the password match, so a bad email with mismatched passwords
     * reports only the email error.
     */
    fun signUp() {
        if (isEmailValid()) {
            if (isPasswordMatching()) {
                viewModelScope.launch {
                    flow {
                        val state = currentState()
                        signUpUseCase(state.email, state.password, state.name)
                        emit(Result.Success(Unit))
                    }.onStart<Result<Unit>> { emit(Result.EmptyResult) }.catch { emit(Result.Error(it)) }.collect() {
                        setState { state ->
                            state.copy(
                                isLoading = it is Result.EmptyResult
                            )
                        }
                        if (it is Result.Success) {
                            // The new user is loaded as at start, before the app goes home.
                            CurrentUser.user = getMeUseCase()
                            loginIapUserUseCase()
                            navigate(AuthRoute.RecipeListRoute.INSTANCE)
                        }
                        if (it is Result.Error) {
                            // A throwable that is not an HttpException fails the cast, and a null
                            // or unparseable body fails the parse or the non-null assignment; each
                            // of these lands in the catch and gives the generic message.
                            val errorMessage = try {
                                val httpException = it.throwable as HttpException
                                val response = httpException.response()
                                val body = response?.errorBody()?.bytes()?.decodeToString()
                                val type = object : TypeToken<ApiErrorResponse>() {}.type
                                val errorResponse: ApiErrorResponse = Gson().fromJson(body, type)
                                if (errorResponse.data.errorCode == 38) {
                                    // Email with this Id already exists
                                    context.getString(R.string.error_signup_email_exists)
                                } else {
                                    context.getString(R.string.error_generic)
                                }
                            } catch (e: Exception) {
                                context.getString(R.string.error_generic)
                            }
                            setState { state ->
                                state.copy(error = errorMessage)
                            }
                        }
                    }
                }
            } else {
                setState {
                    it.copy(error = context.getString(R.string.error_password_match_validation))
                }
            }
        } else {
            setState {
                it.copy(error = context.getString(R.string.error_email_validation))
            }
        }
    }

    fun isEmailValid(): Boolean {
        val state = currentState()
        // matches() needs the whole email string to fit the pattern, so a surrounding space makes
        // the check fail.
        return Patterns.EMAIL_ADDRESS
            .matcher(state.email)
            .matches()
    }

    fun isPasswordMatching(): Boolean {
        val state = currentState()
        // The comparison is exact and case-sensitive, and two empty fields count as matching.
        return state.password == state.confirmPassword
    }
}
