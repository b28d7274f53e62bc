package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.repositories.ShoppingListRepositoryImplGetAllShoppingListIngredientsType1
import json.JsonParser
import preference.PreferenceManager2
import app.recipes.repository.ShoppingListStorage
import repositories.ShoppingListStore

class ShoppingListLoader : ShoppingListRepository {
    lateinit var store: ShoppingListStore

    /**
     * Never throws on bad stored JSON; any parse failure yields an empty list.
     */
    override fun getAllRecipes(storeId: String): List<ShoppingListRecipe> {
        // Requires store to be assigned first, and to be a ShoppingListStorage.
        val storage = store as ShoppingListStorage
        val type = ShoppingListRepositoryImplGetAllShoppingListIngredientsType1().type
        val preferences = PreferenceManager2.getDefaultSharedPreferences(storage.appContextProvider.context)
        // A missing key reads as "", which parses to null and becomes an empty list.
        val raw = preferences.getString(ShoppingListStorage.preferenceKey(storeId), "")
        return try {
            (JsonParser().fromJson<List<ShoppingListRecipe>?>(raw ?: "", type) ?: emptyList())
                .toMutableList()
                .filter { it.recipe != null }
        } catch (e: Exception) {
            // Catches every Exception, so a corrupt entry looks the same as an empty list.
            emptyList()
        }
    }
}
