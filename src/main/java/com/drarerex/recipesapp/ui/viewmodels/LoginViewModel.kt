package com.drarerex.recipesapp.ui.viewmodels

import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.billing.LoginIapUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.network.response.ApiErrorResponse
import com.drarerex.sudachi.R
import common.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mvi.UiState
import app.navigation.AuthRoute
import retrofit2.HttpException
import app.ui.state.LoginViewState
import usecases.LoginUseCase
import usecases.user.LoginUseCaseImpl
import usecases.user.ReviewRepository
import usecases.ReviewRepositoryImpl

/**
 * LoginViewModel
 * Handles the login process
 */
class LoginViewModel(
    loginUseCase: LoginUseCaseImpl,
    private val loginIapUserUseCase: LoginIapUseCase,
    reviewRepository: ReviewRepositoryImpl,
    analyticsTracker: AnalyticsClient,
    private val context: Context,
) : BaseViewModel() {

    /**
     * The constructor takes implementations but the class holds them only through their
     * interfaces.
     */
    private val loginUseCase: LoginUseCase = loginUseCase
    private val reviewRepository: ReviewRepository = reviewRepository
    private val analyticsTracker: AnalyticsTracker = analyticsTracker

    override fun createInitialState(): UiState = LoginViewState()

    /**
     * Reads email and password from the current state when collected, so the values typed at that
     * moment are used.
     */
    private fun loginFlow() = flow {
        with(currentState as LoginViewState) {
            loginUseCase.login(email, password)
            emit(Result.Success(Unit))
        }
    }

    private fun membershipFlow() = flow {
        reviewRepository.fetchMembershipPeriod()
        emit(Result.Success(Unit))
    }

    fun onLoginSuccess() {
        navigate(AuthRoute.RecipeListRoute)
    }

    /**
     * Actions
     */

    fun login() {
        viewModelScope.launch {
            loginFlow().collect { result ->
                reduce {
                    // Clears the loading flag on any result other than EmptyResult.
                    copy(isLoading = result is Result.EmptyResult)
                }

                if (result is Result.Success) {
                    loginIapUserUseCase()
                    onLoginSuccess()
                }

                if (result is Result.Failure) {
                    val errorMessage = try {
                        // Any non-HTTP throwable or unparsable error body falls to the catch and
                        // shows the generic message.
                        with(result.throwable as HttpException) {
                            val errorJsonString = this.response()?.errorBody()?.bytes()?.decodeToString()
                            val gson = object : TypeToken<ApiErrorResponse>() {}.type
                            val errorResponse: ApiErrorResponse =
                                Gson().fromJson(errorJsonString, gson)
                            val errorCode = errorResponse.data.errorCode
                            // Only error code 48 maps to the credentials message; every other code
                            // is generic.
                            if (errorCode == 48) {
                                context.getString(R.string.error_login_credentials)
                            } else {
                                context.getString(R.string.error_generic)
                            }
                        }
                    } catch (ex: Exception) {
                        context.getString(R.string.error_generic)
                    }

                    reduce {
                        copy(error = errorMessage)
                    }
                }
            }

            // Runs after login collection finishes, on success and failure alike.
            membershipFlow().collectLatest {}
        }
    }
}
