package app.shoppinglist

import com.drarerex.recipesapp.data.model.ShoppingListRecipe

interface AddRecipeContract {
    fun addRecipe(storeId: String, shoppingListRecipe: ShoppingListRecipe)
}
