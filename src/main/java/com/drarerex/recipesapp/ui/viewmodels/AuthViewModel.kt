/*
 * At construction it runs authInit with itself as the argument in viewModelScope. Loading
 * therefore starts as soon as the view model is created and is cancelled if the view model is
 * cleared.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.state.authInit
import com.drarerex.recipesapp.usecases.user.GetMeUseCaseImpl
import kotlinx.coroutines.launch
import persistence.KeyValuePersistentData
import usecases.user.GetMPMembershipUseCaseImpl

/**
 * Activity-wide sign-in state: loads the signed-in user and memberships at start.
 */
class AuthViewModel(
    val getMeUseCase: GetMeUseCaseImpl,
    val membershipUseCase: GetMPMembershipUseCaseImpl,
    val settings: KeyValuePersistentData,
) : ViewModel() {

    init {
        viewModelScope.launch { authInit(this@AuthViewModel) }
    }
}
