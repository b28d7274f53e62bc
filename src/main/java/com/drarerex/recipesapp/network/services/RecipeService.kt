package com.drarerex.recipesapp.network.services

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.network.response.MerchantResponse
import com.drarerex.recipesapp.network.response.PageResponse
import com.drarerex.recipesapp.network.response.RecipeRatingsResponse
import com.drarerex.recipesapp.network.response.ResetPasswordResponse
import com.drarerex.recipesapp.network.response.ResolveRecipeResponse
import com.drarerex.recipesapp.network.response.TagContent
import com.drarerex.recipesapp.network.response.UserCollectionsResponse
import com.drarerex.recipesapp.network.response.UserMemberpressStatusResponse
import com.drarerex.recipesapp.network.response.UserResponse
import com.drarerex.recipesapp.network.response.WPCategoryPostResponse
import com.drarerex.recipesapp.network.response.WPCategoryResponse
import com.drarerex.recipesapp.network.response.WPCollectionResponse
import com.drarerex.recipesapp.network.response.WPEquipmentResponse
import com.drarerex.recipesapp.network.response.WPIngredientResponse
import com.drarerex.recipesapp.network.response.WPMediaResponse
import com.drarerex.recipesapp.network.response.WPRecipe
import com.drarerex.recipesapp.network.response.WPTaxonomy

/**
 * Suspend API for recipe content, user accounts and shopping resolution. A nullable return type
 * means the caller must handle the item being absent.
 */
interface RecipeService {
    suspend fun getRecipes(): List<WPRecipe>
    suspend fun getTaxonomies(): Map<String, WPTaxonomy>
    /**
     * Paging defaults to the first page of 10 results. Callers that page further must pass page
     * explicitly, counting from 1 as the default does.
     */
    suspend fun searchRecipes(
        query: String,
        filters: Map<String, List<Long>>,
        listOfTaxonomies: List<String>,
        listOfTerms: List<String>,
        page: Int = 1,
        perPage: Int = 10
    ): List<WPRecipe>

    suspend fun getFiltersForTaxonomy(taxonomy: String): List<TagContent>
    suspend fun getIngredientWithId(id: Long): WPIngredientResponse?
    suspend fun getCollectionWithId(id: Long): WPCollectionResponse?
    suspend fun getEquipmentWithId(id: Long): WPEquipmentResponse?
    suspend fun getCategoryPosts(categoryId: Long): List<WPCategoryPostResponse>?
    suspend fun getCategory(categoryId: Long): WPCategoryResponse?
    suspend fun getMerchants(): List<MerchantResponse>?
    suspend fun getCollections(): UserCollectionsResponse?
    suspend fun resolveRecipe(
        ingredients: List<Ingredient>,
        session: String,
        storeId: Int,
        servings: Int
    ): ResolveRecipeResponse

    /**
     * This overload takes a whole ShoppingListRecipe and a session id. The other form takes the
     * ingredients, store id and servings separately.
     */
    suspend fun resolveRecipe(
        recipe: ShoppingListRecipe,
        sessionId: String
    ): ResolveRecipeResponse

    suspend fun getPage(id: Long): PageResponse?
    suspend fun login(
        username: String,
        password: String
    ): String

    suspend fun signup(
        username: String,
        email: String,
        password: String
    ): String

    suspend fun deleteUser()
    suspend fun getUser(id: Long): UserResponse
    /**
     * Adding needs both a collection id and a post id, while removing takes only the collection
     * id.
     */
    suspend fun addToUserCollection(collectionId: Long, postId: Int)
    suspend fun removeFromUserCollection(collectionId: Long)
    suspend fun getPersonalNotes(recipeId: Long): String
    suspend fun addPersonalNote(recipeId: Long, note: String)
    suspend fun getMedia(id: Long): WPMediaResponse
    suspend fun getRatingForRecipe(recipeId: Long): RecipeRatingsResponse
    suspend fun rateRecipe(recipeId: Long, rating: Int): RecipeRatingsResponse
    suspend fun getMPMembership(): UserMemberpressStatusResponse
    /**
     * A single string carries either the login or the email. resetPassword then needs the reset
     * key, the login and the new password, and may return null.
     */
    suspend fun sendResetPasswordCode(loginOrEmail: String)
    suspend fun resetPassword(
        resetKey: String,
        login: String,
        password: String
    ): ResetPasswordResponse?
}
