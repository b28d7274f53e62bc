package app.shoppinglist

interface RemoveIngredientContract {
    fun removeIngredient(recipeId: Long, ingredientId: Long, storeId: String)
}
