package app.recipes

interface FavoriteRecipesProvider {
    suspend fun getFavoriteRecipes(): List<Long>
}
