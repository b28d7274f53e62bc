package com.drarerex.recipesapp.ui.viewmodels

import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.billing.LoginIapUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mvi.UiState
import recipes.TaxonomyRepository
import recipes.TaxonomyRepositoryImpl
import state.ProfileViewState
import usecases.DeleteUserUseCase
import usecases.user.DeleteUserUseCaseImpl
import usecases.UserRepository
import usecases.UserRepositoryImpl

/**
 * ProfileViewModel
 * Handles the screen logic for the profile screen
 */
class ProfileViewModel(
    userRepository: UserRepositoryImpl,
    private val loginIapUserUseCase: LoginIapUseCase,
    deleteUserUseCase: DeleteUserUseCaseImpl,
    analyticsTracker: AnalyticsClient,
    taxonomyRepository: TaxonomyRepositoryImpl,
) : BaseViewModel() {

    private val userRepository: UserRepository = userRepository
    private val deleteUserUseCase: DeleteUserUseCase = deleteUserUseCase
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    private val taxonomyRepository: TaxonomyRepository = taxonomyRepository

    override fun createInitialState(): UiState = ProfileViewState(false, false)

    init {
        // Steps run in order on the IO dispatcher; the premium flags are read only after every
        // fetch has returned.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.fetchIapMembership()
            // Runs between the membership fetch and the user IAP data fetch.
            loginIapUserUseCase()
            userRepository.fetchUserIapData()
            taxonomyRepository.fetchTaxonomyIngredients()

            // Premium and subscriber flags are copied from the repository after the fetches.
            reduce {
                copy(
                    isPremium = userRepository.isUserPremium,
                    isSubscriber = userRepository.isUserSubscriber
                )
            }
        }
    }
}
