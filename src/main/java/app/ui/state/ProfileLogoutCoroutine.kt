package app.ui.state

import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
import navigation.Route

/**
 * Clears the stored token, cached user and local data before navigating to the recipe list.
 */
private suspend fun ProfileViewModel.logout() {
        userUseCase.preferences.put(".jwtToken", "")
        CurrentUser.user = null
        CurrentUser.entitlements.clear()
        localDataRepository.clearLocalData()
        navigate(Route.RecipeListRoute)
    }
