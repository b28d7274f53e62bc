package app.ui.state

import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
import app.navigation.AuthRoute

/**
 * Clears the stored token and cached user before navigating to the recipe list.
 */
internal suspend fun ProfileViewModel.logoutCoroutine() {
        userUseCase.preferences.put(".jwtToken", "")
        CurrentUser.user = null
        CurrentUser.entitlements.clear()
        navigate(AuthRoute.RecipeListRoute.INSTANCE)
    }
