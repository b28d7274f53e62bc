/*
 * Drives the profile screen. Creating the view model starts the purchase store login on the IO
 * dispatcher, and loadProfile logs the screen before filling the profile. Logout and account
 * deletion each run in their own viewModelScope coroutine. showDialog and dismissDialog toggle
 * dialogVisible in the state, and deleteAccount closes the dialog before starting deletion.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.analytics.AnalyticsClient
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.billing.LoginIapUseCase
import app.recipes.TaxonomyConverter
import app.ui.state.initProfile
import app.ui.state.ProfileViewState
import app.ui.state.deleteUserCoroutine
import app.ui.state.logoutCoroutine
import app.ui.state.trackProfileScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecases.GetUserUseCaseImpl
import usecases.user.DeleteUserUseCase
import usecases.user.DeleteUserUseCaseImpl

/**
 * ProfileViewModel
 * Handles the screen logic for the profile screen
 */
class ProfileViewModel(
    userUseCase: GetUserUseCaseImpl,
    private val loginIapUserUseCase: LoginIapUseCase,
    deleteUserUseCase: DeleteUserUseCaseImpl,
    analyticsTracker: AnalyticsClient,
    taxonomyConverter: TaxonomyConverter,
) : BaseViewModel<ProfileViewState>() {

    /**
     * Internal, so code anywhere in the same module can read these collaborators.
     */
    internal val userUseCase: GetUserUseCaseImpl = userUseCase
    internal val deleteUserUseCase: DeleteUserUseCase = deleteUserUseCase
    internal val analytics: AnalyticsClient = analyticsTracker
    internal val taxonomyConverter: TaxonomyConverter = taxonomyConverter

    override fun createInitialState(): ProfileViewState = ProfileViewState()

    init {
        // The purchase store login runs on the IO dispatcher as soon as the view model exists.
        viewModelScope.launch(Dispatchers.IO) {
            loginIapUserUseCase()
        }
    }

    fun loadProfile() {
        viewModelScope.launch {
            // Both calls run in sequence in one coroutine, so the screen view is logged before
            // initProfile starts.
            trackProfileScreen()
            initProfile(this@ProfileViewModel)
        }
    }

    fun logout() {
        viewModelScope.launch { logoutCoroutine() }
    }

    fun showDialog() = setState { it.copy(dialogVisible = true) }

    fun dismissDialog() = setState { it.copy(dialogVisible = false) }

    fun deleteAccount() {
        // The dialog state is cleared synchronously, before the deletion coroutine is even
        // launched.
        dismissDialog()
        viewModelScope.launch { deleteUserCoroutine() }
    }
}
