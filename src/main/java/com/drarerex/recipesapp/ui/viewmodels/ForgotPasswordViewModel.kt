package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import app.analytics.AnalyticsClient
import app.ui.base.BaseViewModel
import app.ui.state.ForgotPasswordViewState
import recipes.ProfileLoader

/**
 * Forgot-password form: the e-mail to send a reset code to. The request itself runs in
 * requestResetPasswordCode.
 */
class ForgotPasswordViewModel(
    val userUseCase: ProfileLoader,
    val analyticsTracker: AnalyticsClient,
    val context: Context,
) : BaseViewModel<ForgotPasswordViewState>() {

    override fun createInitialState(): ForgotPasswordViewState = ForgotPasswordViewState()

    /**
     * Delegates to onNavigated from BaseViewModel and changes no form state here.
     */
    fun onBack() = onNavigated()
}
