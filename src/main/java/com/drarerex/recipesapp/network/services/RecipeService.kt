/*
 * Declares a coroutine-based contract in which every member is a suspend function, so callers must
 * run inside a coroutine or another suspend function. Content lookups take numeric Long ids and
 * return typed response objects. Several account calls take no user id, such as deleteUser,
 * getCollections and getMPMembership, so no argument chooses which account they act on.
 */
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
 * Suspend API for recipe content, user accounts and shopping resolution.
 */
interface RecipeService {
    suspend fun getRecipes(): List<WPRecipe>
    /**
     * Results come back keyed by String rather than as a list.
     */
    suspend fun getTaxonomies(): Map<String, WPTaxonomy>
    /**
     * Every filter argument is nullable, and filters maps nullable String keys to lists of Long
     * ids. Page and perPage default to 1 and 10. Overrides of an interface method inherit these
     * defaults and cannot redeclare them, so a call through this interface with no paging passes
     * page 1 and perPage 10.
     */
    suspend fun searchRecipes(
        search: String?,
        filters: Map<String?, List<Long>>?,
        excludeIds: List<String>?,
        ids: List<String>?,
        page: Int = 1,
        perPage: Int = 10
    ): List<WPRecipe>

    suspend fun getFiltersForTaxonomy(taxonomy: String): List<TagContent>
    suspend fun getIngredientWithId(id: Long): WPIngredientResponse
    suspend fun getCollectionWithId(id: Long): WPCollectionResponse
    suspend fun getEquipmentWithId(id: Long): WPEquipmentResponse
    suspend fun getCategoryPosts(categoryId: Long): List<WPCategoryPostResponse>
    suspend fun getCategory(categoryId: Long): WPCategoryResponse
    suspend fun getMerchants(): List<MerchantResponse>
    suspend fun getCollections(): UserCollectionsResponse
    /**
     * Takes the ingredients, servings and yield as separate values. Here merchantId is a String,
     * while the entity lookups use Long ids.
     */
    suspend fun resolveRecipe(
        ingredients: List<Ingredient>,
        merchantId: String,
        servings: Int,
        yield: Int
    ): ResolveRecipeResponse

    /**
     * This overload takes a whole ShoppingListRecipe and a merchant id. The other form takes the
     * ingredients, merchant id, servings and yield separately.
     */
    suspend fun resolveRecipe(
        recipe: ShoppingListRecipe,
        merchantId: String
    ): ResolveRecipeResponse

    suspend fun getPage(id: Long): PageResponse
    suspend fun login(
        email: String,
        password: String
    ): String

    suspend fun signup(
        email: String,
        password: String,
        username: String
    ): String

    suspend fun deleteUser()
    suspend fun getUser(id: Long): UserResponse
    /**
     * Adds a recipe with its servings to the inbox collection; removing takes only the recipe id.
     */
    suspend fun addToUserCollection(recipeId: Long, servings: Int)
    suspend fun removeFromUserCollection(recipeId: Long)
    /**
     * A recipe id maps to a single note String, which is read here and written by addPersonalNote.
     */
    suspend fun getPersonalNotes(recipeId: Long): String
    suspend fun addPersonalNote(recipeId: Long, note: String)
    suspend fun getMedia(id: Long): WPMediaResponse
    suspend fun getRatingForRecipe(recipeId: Long): RecipeRatingsResponse
    /**
     * Returns the same RecipeRatingsResponse type as getRatingForRecipe, so a caller can refresh
     * the shown rating from the reply without a second request.
     */
    suspend fun rateRecipe(recipeId: Long, rating: Int): RecipeRatingsResponse
    suspend fun getMPMembership(): UserMemberpressStatusResponse
    /**
     * The code is sent to the email; resetPassword then needs the email, that code and the new
     * password.
     */
    suspend fun sendResetPasswordCode(email: String)
    /**
     * Only this second step returns a result, since sendResetPasswordCode returns nothing.
     */
    suspend fun resetPassword(
        email: String,
        code: String,
        newPassword: String
    ): ResetPasswordResponse
}
