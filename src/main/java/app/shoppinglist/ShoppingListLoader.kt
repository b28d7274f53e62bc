/*
 * Reads every recipe in a store's shopping list from the JSON kept in the default shared
 * preferences, through a storage that is assigned after construction.
 */
package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.repositories.GetAllShoppingListIngredientsType
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.recipes.repository.ShoppingListStorage
import repositories.ShoppingListStore

class ShoppingListLoader : ShoppingListRepository {
    lateinit var storage: ShoppingListStore

    override fun getAllRecipes(storeId: String): List<ShoppingListRecipe> {
        // Requires storage to be assigned first, and to be a ShoppingListStorage.
        val storage = this.storage as ShoppingListStorage
        val type = GetAllShoppingListIngredientsType().type
        val preferences = PreferenceManager.getDefaultSharedPreferences(storage.appContextProvider.context)
        val raw = preferences.getString(ShoppingListStorage.preferenceKey(storeId), "")
        // Only the parsing is guarded: malformed JSON gives an empty list. An absent key reads as
        // an empty string, which Gson turns into null, so that also gives an empty list. A failed
        // cast of storage above still throws.
        return try {
            (Gson().fromJson<List<ShoppingListRecipe>?>(raw ?: "", type) ?: emptyList())
                .toMutableList()
                .filter { it.recipe != null }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
