/*
 * Removes one recipe from the selected store's shopping list, both in persisted preferences and in
 * the view model's in-memory list. It reads the JSON list stored under the store's preference key,
 * drops the matching entry and writes the rest back. Then it removes the matching in-memory recipe
 * and publishes a fresh state.
 */
package app.ui.screens

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel
import app.ui.state.ShoppingListStateLambda
import app.recipes.repository.ShoppingListStorage

class ShoppingListRemoveRecipeAction(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListUIDataModel,
) : () -> Unit {
    override fun invoke() {
        val recipeId = item.recipeId
        val storeId = viewModel.currentState.selectedStore.id
        val repository = viewModel.shoppingListUseCase.storage as ShoppingListStorage
        val type = object : TypeToken<List<ShoppingListRecipe>>() {}.type
        val key = ShoppingListStorage.preferenceKey(storeId)
        val preferencesHelper = repository.appContextProvider
        val preferences = PreferenceManager.getDefaultSharedPreferences(preferencesHelper.context)
        // A missing key yields an empty string, and Gson returns null for empty input; that null
        // is treated as an empty list below.
        val json = preferences.getString(key, "") ?: ""
        val storedRecipes: List<ShoppingListRecipe>? = Gson().fromJson(json, type)
        // Drop stored entries whose recipe could not be restored
        val savedRecipes = (storedRecipes ?: emptyList())
            .filter { it.recipe != null }
            .toMutableList()
        // Only the first entry with a matching recipe id is removed; entries with no recipe were
        // already filtered out, so they vanish from storage too when the list is rewritten.
        val savedRecipe = savedRecipes.firstOrNull { it.recipe.id == recipeId }
        // Storage is rewritten only when a stored entry matched.
        if (savedRecipe != null) {
            savedRecipes.remove(savedRecipe)
            preferencesHelper.saveString(ShoppingListStorage.preferenceKey(storeId), Gson().toJson(savedRecipes))
        }
        val recipe = viewModel.recipes.firstOrNull { it.recipe.id == recipeId }
        // State is republished only when the in-memory list actually changed.
        if (recipe != null) {
            viewModel.recipes.remove(recipe)
            viewModel.setState(ShoppingListStateLambda(viewModel))
        }
    }
}
