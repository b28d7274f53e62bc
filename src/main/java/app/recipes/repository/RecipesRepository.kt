package app.recipes.repository

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.PageContent
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.RecipeCollection
import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.data.model.User
import com.drarerex.recipesapp.data.model.UserMPMembership
import com.drarerex.recipesapp.network.response.RecipeRatingsResponse
import com.drarerex.recipesapp.network.response.ResetPasswordResponse
import com.drarerex.recipesapp.network.response.ResolveRecipeResponse
import com.drarerex.recipesapp.network.response.WPTaxonomy

interface RecipesRepository {
    suspend fun getCategoryName(categoryId: Long): String
    suspend fun getCategoryRecipeIds(categoryId: Long): List<Long>
    suspend fun getCollectionWithId(collectionId: Long): RecipeCollection
    suspend fun getInboxRecipeIds(): List<Long>
    suspend fun getImageUrlForEquipmentWithId(equipmentId: Long): String
    suspend fun getImageUrlForIngredientWithId(ingredientId: Long): String
    suspend fun getMedia(mediaId: Long): String
    suspend fun getPageContent(pageId: Long): PageContent
    suspend fun getStores(): List<Store>
    suspend fun getUser(userId: Long): User
    suspend fun getMPMemberships(): List<UserMPMembership>
    suspend fun rateRecipe(id: Long, rating: Int): RecipeRatingsResponse
    suspend fun resolveRecipe(
        ingredients: List<Ingredient>,
        merchantId: String,
        servings: Int,
        yield: Int
    ): ResolveRecipeResponse
    suspend fun searchRecipes(
        search: String? = null,
        filters: Map<String?, List<Long>>? = null,
        excludeIds: List<String>? = null,
        ids: List<String>? = null
    ): List<Recipe>
    suspend fun getTaxonomies(): Map<String, WPTaxonomy>
    suspend fun login(email: String, password: String): String
    suspend fun signup(email: String, password: String, username: String): String
    suspend fun deleteUser()
    suspend fun resetPassword(email: String, code: String, newPassword: String): ResetPasswordResponse
}
