/*
 * Implements the recipes repository by forwarding each call to the recipe service and turning its
 * network responses into app models, with missing fields replaced by empty strings, -1 or 0. Most
 * methods are a single service call plus a mapping step. getCategoryRecipeIds instead pulls recipe
 * ids out of rendered post HTML. rateRecipe also logs an analytics event once the rating call has
 * returned.
 */
package app.recipes.repository

import android.os.Bundle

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
import com.drarerex.recipesapp.network.services.RecipeService
import com.drarerex.recipesapp.network.services.RecipeServiceImpl
import com.drarerex.recipesapp.network.response.WPTaxonomy

import persistence.KeyValuePersistentData

import app.analytics.AnalyticsClient

class RecipesRepositoryImpl(
    recipeService: RecipeServiceImpl,
    val localStore: KeyValuePersistentData,
    private val analytics: AnalyticsClient
) : RecipesRepository {
    /**
     * Stored under the interface type, so the methods below see only RecipeService's members, even
     * though the constructor requires the concrete class.
     */
    val recipeService: RecipeService = recipeService

    override suspend fun getCategoryName(categoryId: Long): String {
        return recipeService.getCategory(categoryId).name ?: ""
    }

    override suspend fun getCategoryRecipeIds(categoryId: Long): List<Long> {
        val categoryResponse = recipeService.getCategoryPosts(categoryId)
        val ids = mutableListOf<Long>()
        // Captures the digits inside the quotes of an attribute such as data-recipe-id="42", which
        // yields 42.
        val reg = "data-recipe-id=\"(\\d+?)\"".toRegex()

        for (postResponse in categoryResponse) {
            val text = postResponse.content?.rendered ?: ""
            // toLongOrNull drops digit runs too long for a Long. Duplicates are removed within
            // each post here, and across posts at the return, keeping the order in which ids are
            // first seen.
            ids.addAll(reg.findAll(text).mapNotNull { matchResult ->
                matchResult.groupValues[1].toLongOrNull()
            }.distinct().toList())
        }
        return ids.distinct()
    }

    override suspend fun getCollectionWithId(collectionId: Long): RecipeCollection {
        val collection = recipeService.getCollectionWithId(collectionId)
        // A missing collection id or recipe id becomes -1. The item lists of every map entry are
        // joined in the map's iteration order.
        return RecipeCollection(
            collection.id ?: -1,
            collection.collection?.name ?: "",
            (collection.collection?.items ?: mapOf()).values.flatten()
                .map { it.recipeId ?: -1 })
    }

    override suspend fun getInboxRecipeIds(): List<Long> {
        val collection = recipeService.getCollections()
        // Only items whose type equals "recipe", ignoring case, are kept. A null type becomes ""
        // and is therefore dropped.
        return (collection.inbox?.items ?: mapOf()).values.flatten()
            .filter {
                (it.type ?: "").lowercase() == "recipe"
            }.map {
                // A missing recipe id becomes 0 here, unlike the -1 used in getCollectionWithId.
                it.recipeId ?: 0
            }
    }

    override suspend fun getImageUrlForEquipmentWithId(equipmentId: Long): String {
        // Returns the imageIds field as a string, or an empty string when the equipment or the
        // field is absent. The ingredient method below works the same way.
        return recipeService.getEquipmentWithId(equipmentId).equipment?.imageIds ?: ""
    }

    override suspend fun getImageUrlForIngredientWithId(ingredientId: Long): String {
        return recipeService.getIngredientWithId(ingredientId).ingredient?.imageIds ?: ""
    }

    override suspend fun getMedia(mediaId: Long): String {
        return recipeService.getMedia(mediaId).imageUrl ?: ""
    }

    override suspend fun getPageContent(pageId: Long): PageContent {
        val page = recipeService.getPage(pageId)
        return PageContent(
            page.title?.rendered ?: "",
            page.content?.rendered ?: ""
        )
    }

    override suspend fun getStores(): List<Store> {
        return recipeService.getMerchants().map {
            val m = it.merchant
            // Missing id and name become empty strings, while iconUrl is passed through even when
            // it is null.
            Store(
                m.id ?: "",
                m.name ?: "",
                m.iconUrl
            )
        }
    }

    override suspend fun getUser(userId: Long): User =
        User.fromUserResponse(recipeService.getUser(userId))


    override suspend fun getMPMemberships(): List<UserMPMembership> {
        // A null product list gives an empty result, and entries that the converter maps to null
        // are skipped.
        return recipeService.getMPMembership().enabledProducts.orEmpty()
            .mapNotNull { UserMPMembership.fromMemberpressMembershipData(it) }
    }


    override suspend fun rateRecipe(id: Long, rating: Int): RecipeRatingsResponse {
        // The also block runs only if the service call returns without throwing, so a failed
        // rating is never logged. The service response is returned unchanged.
        return recipeService.rateRecipe(id, rating).also {
            val bundle = Bundle()
            bundle.putString("recipe_id", id.toString())
            bundle.putInt("rating", rating)
            analytics.logEvent(bundle, "recipe_rating_review")
        }
    }

    override suspend fun resolveRecipe(
        ingredients: List<Ingredient>,
        merchantId: String,
        servings: Int,
        yield: Int
    ): ResolveRecipeResponse {
        return recipeService.resolveRecipe(
            ingredients = ingredients,
            merchantId = merchantId,
            servings = servings,
            yield = yield
        )
    }

    /**
     * Parameters are handed to the service as given, nulls included.
     */
    override suspend fun searchRecipes(
        search: String?,
        filters: Map<String?, List<Long>>?,
        excludeIds: List<String>?,
        ids: List<String>?
    ): List<Recipe> {
        // the page argument keeps its default value
        val response = recipeService.searchRecipes(
            search,
            filters,
            excludeIds,
            ids,
            perPage = 100,
        )
        // Each result is converted with Recipe.fromWPRecipe, so the size and order of the list
        // match the single page the service returned.
        return response.map {
            Recipe.fromWPRecipe(it)
        }
    }

    override suspend fun getTaxonomies(): Map<String, WPTaxonomy> = recipeService.getTaxonomies()

    /**
     * Authentication calls are plain pass-throughs, and their String result is returned unchanged.
     */
    override suspend fun login(email: String, password: String): String =
        recipeService.login(email, password)

    override suspend fun signup(email: String, password: String, username: String): String =
        recipeService.signup(email, password, username)

    override suspend fun deleteUser() = recipeService.deleteUser()

    override suspend fun resetPassword(email: String, code: String, newPassword: String): ResetPasswordResponse =
        recipeService.resetPassword(email, code, newPassword)

}
