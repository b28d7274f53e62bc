/*
 * Removes one resolved ingredient from one recipe in a store's shopping list kept as JSON in the
 * default shared preferences. It reads the whole list, rebuilds the matching recipe without that
 * ingredient at the same position, and writes the list back.
 */
package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.repositories.RemoveIngredientFromShoppingListType
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.recipes.repository.ShoppingListStorage
import repositories.ShoppingListStore

class RemoveIngredientStorage(
    private val store: ShoppingListStore,
) : RemoveIngredientContract {
    override fun removeIngredient(recipeId: Long, ingredientId: Long, storeId: String) {
        val storage = store as ShoppingListStorage
        val type = RemoveIngredientFromShoppingListType().type
        val preferences = PreferenceManager.getDefaultSharedPreferences(storage.appContextProvider.context)
        val raw = preferences.getString(ShoppingListStorage.preferenceKey(storeId), "") ?: ""
        val list = (Gson().fromJson<List<ShoppingListRecipe>?>(raw, type) ?: emptyList())
            .filter { it.recipe != null }
            .toMutableList()

        var idx = list.indexOfFirst { it.recipe.id == recipeId }
        if (idx >= 0) {
            val old = list[idx]
            val targetIngredient = old.resolvedIngredients.find { it.wpIngredientId == ingredientId }
            if (targetIngredient != null) {
                list.remove(old)
                // Subtracting a list drops every entry equal to the target, not only the first
                // match.
                val newIngredients = old.resolvedIngredients - listOf(targetIngredient)
                val updated = old.copy(
                    resolvedIngredients = newIngredients
                )
                list.add(idx, updated)
            }
        }
        // The list is saved even when no recipe or ingredient matched, and saving still drops any
        // stored entries whose recipe was null.
        storage.appContextProvider.saveString(
            ShoppingListStorage.preferenceKey(storeId),
            Gson().toJson(list)
        )
    }
}
