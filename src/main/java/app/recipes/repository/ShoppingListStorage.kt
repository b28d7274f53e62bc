package app.recipes.repository

import persistence.KeyValuePersistentData
import repositories.ShoppingListStore

/**
 * Keeps each store's shopping list as JSON in the key-value store.
 */
class ShoppingListStorage(val appContextProvider: KeyValuePersistentData) : ShoppingListStore {
    companion object {
        fun preferenceKey(storeId: String) = ".shoppingList_$storeId"
    }
}
