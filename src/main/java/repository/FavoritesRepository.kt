/*
 * Contract for flipping a recipe id's favourite state and listing favourite ids.
 */
package repository

interface FavoritesRepository {
    fun toggleFavoriteRecipe(id: Long)
    fun getFavoriteRecipes(): List<Long>
}
