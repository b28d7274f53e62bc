package app.shoppinglist

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.ShoppingListRecipe

interface RecipeResolveUseCase {
    suspend fun resolve(
        merchantId: String,
        recipeId: Long,
        recipeName: String,
        recipeIngredients: List<Ingredient>,
        servings: Int,
        yield: Int,
    ): ShoppingListRecipe
}
