/*
 * Sends a password-reset request for an email, using the code and new password held in the view
 * state, and turns the outcome into loading, navigation or error state. resetPassword wraps the
 * repository call in a flow that emits EmptyResult first, so isLoading is true while the request
 * runs and false once Success or Error arrives. On Success it navigates to the login route. On
 * Error it reads the HTTP error body as JSON to choose a localized message. The two helpers check
 * the password length and the confirmation against the current state.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.analytics.AnalyticsClient
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.network.response.ApiErrorResponse
import com.drarerex.sudachi.R
import app.recipes.repository.RecipesRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.navigation.AuthRoute
import app.util.Result
import retrofit2.HttpException
import recipes.AllergenLoader
import app.ui.state.ResetPasswordViewState

class ResetPasswordViewModel(
    api: AllergenLoader,
    analytics: AnalyticsClient,
    private val context: Context
) : BaseViewModel<ResetPasswordViewState>() {

    private val api: RecipesRepository = api
    internal val analytics: AnalyticsClient = analytics

    override fun createInitialState(): ResetPasswordViewState {
        return ResetPasswordViewState()
    }

    fun resetPassword(email: String) {
        // Taps made while the send button is disabled in state do nothing.
        if (!currentState.sendButtonEnabled) return

        viewModelScope.launch {
            flow<Result<Unit>> {
                val state = currentState
                api.resetPassword(email, state.code, state.password)
                emit(Result.Success(Unit))
            }.onStart { emit(Result.EmptyResult) }.catch { emit(Result.Error(it)) }.collectLatest { result ->
                setState { it.copy(isLoading = result is Result.EmptyResult) }
                if (result is Result.Success) {
                    navigate(AuthRoute.LoginRoute.INSTANCE)
                }
                if (result is Result.Error) {
                    val errorMessage = try {
                        // A non-HTTP failure makes this cast throw, and so does a missing body
                        // once Gson returns null and response.data is read. Either way the catch
                        // below sets the generic message.
                        val errorJson = (result.throwable as HttpException).response()
                                ?.errorBody()?.bytes()?.decodeToString()
                        val errorType = object : TypeToken<ApiErrorResponse>(){}.type
                        val response = Gson().fromJson<ApiErrorResponse>(errorJson, errorType)

                        // An errorCode of 62 selects the code-incorrect string, and every other
                        // code selects the generic one.
                        when (response.data.errorCode) {
                            62 -> context.getString(R.string.error_reset_password_code_incorrect)
                            else -> context.getString(R.string.error_generic)
                        }
                    } catch (e: Exception) {
                        context.getString(R.string.error_generic)
                    }
                    setState { it.copy(error = errorMessage) }
                }
            }
        }
    }

    /**
     * Eight or more characters pass, so "abcdefgh" passes and "abcdefg" (7) fails.
     */
    fun isPasswordLongEnough() = currentState.run { password.length >= 8 }
    fun passwordsMatch() = currentState.run { password == confirmPassword }
}
