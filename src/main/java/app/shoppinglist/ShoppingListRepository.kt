package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe

interface ShoppingListRepository {
    fun getAllRecipes(storeId: String): List<ShoppingListRecipe>
}
