/*
 * Inserts or replaces one recipe in the shopping list kept as JSON in the default shared
 * preferences for a given store. The whole list is read, changed in memory and written back under
 * the same key, so the store passed in must be a ShoppingListStorage.
 */
package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.repositories.AddRecipeInShoppingListType
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.recipes.repository.ShoppingListStorage
import repositories.ShoppingListStore

class AddRecipeStorage(
    private val store: ShoppingListStore,
) : AddRecipeContract {
    override fun addRecipe(storeId: String, shoppingListRecipe: ShoppingListRecipe) {
        val storage = store as ShoppingListStorage
        val type = AddRecipeInShoppingListType().type
        val preferences = PreferenceManager.getDefaultSharedPreferences(storage.appContextProvider.context)
        val raw = preferences.getString(ShoppingListStorage.preferenceKey(storeId), "") ?: ""
        val list = (Gson().fromJson<List<ShoppingListRecipe>?>(raw, type) ?: emptyList())
            .filter { it.recipe != null }
            .toMutableList()
        // Matching is by recipe id: with [A(1), B(2)], adding a new B(2) replaces B in place to
        // give [A, B'], while adding C(3) appends it to give [A, B, C].
        val idx = list.indexOfFirst { it.recipe.id == shoppingListRecipe.recipe.id }
        if (idx >= 0) {
            list.removeAt(idx)
            list.add(idx, shoppingListRecipe)
        } else {
            list.add(shoppingListRecipe)
        }
        storage.appContextProvider.saveString(
            ShoppingListStorage.preferenceKey(storeId),
            Gson().toJson(list)
        )
    }
}
