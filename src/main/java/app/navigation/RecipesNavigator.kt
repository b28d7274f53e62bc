package app.navigation

import androidx.navigation.NavHostController
import app.ui.screens.AuthTokenCheck
import app.ui.screens.RecipeAccessCheck
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel

class RecipesNavigator(navController: NavHostController) {
    val navController: NavHostController = navController

    /**
     * Profile when signed in, else the login web view.
     */
    fun onProfileClick(viewModel: AuthViewModel) = AuthTokenCheck(viewModel, this)()

    /**
     * The recipe's details, or the locked screen when the user has no access; the recipe is the
     * one the lists cached.
     */
    fun openRecipe(id: Long) {
        RecipeCache.getCachedrecipe(id)?.let { RecipeAccessCheck(it, this)(id) }
    }
}
