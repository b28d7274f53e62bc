package app.recipes

interface FavoriteRemoval {
    suspend fun removeFavorite(recipeId: Long)
}
