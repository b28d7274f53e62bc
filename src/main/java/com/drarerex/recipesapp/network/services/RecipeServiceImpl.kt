/*
 * Implements RecipeService on top of two Retrofit interfaces: RecipesApi for the WordPress backend
 * (auth, recipes, ratings, collections, notes, taxonomies, pages) and RecipeToBasketApi for
 * matching recipe ingredients against a merchant's products. Most methods forward their arguments
 * and return the API result unchanged. The ones with logic reshape data. getRecipes and
 * searchRecipes unwrap list items into their nested WPRecipe and carry wrapper fields across.
 * searchRecipes builds its query URL by hand from a base URL kept in default shared preferences.
 * Both resolveRecipe overloads turn free-text ingredient amounts into numeric quantities. Shared
 * state read here is CurrentUser.user and the context held by keyValuePersistentData.
 */
package com.drarerex.recipesapp.network.services

import androidx.preference.PreferenceManager
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.extractDecimalNumber
import com.drarerex.recipesapp.data.model.getDecimalFromFraction
import com.drarerex.recipesapp.network.requests.AddPrivateNoteRequest
import com.drarerex.recipesapp.network.requests.AddToUserCollectionRequest
import com.drarerex.recipesapp.network.requests.LoginRequest
import com.drarerex.recipesapp.network.requests.RatingRequest
import com.drarerex.recipesapp.network.requests.RatingRequestRating
import com.drarerex.recipesapp.network.requests.RecipeData
import com.drarerex.recipesapp.network.requests.ResolveRequestIngredient
import com.drarerex.recipesapp.network.requests.RemoveFromUserCollectionRequest
import com.drarerex.recipesapp.network.requests.ResolveRecipeRequest
import com.drarerex.recipesapp.network.requests.SendResetPasswordCodeRequest
import com.drarerex.recipesapp.network.response.MerchantResponse
import com.drarerex.recipesapp.network.response.PageResponse
import com.drarerex.recipesapp.network.response.RecipeRatingsResponse
import com.drarerex.recipesapp.network.response.ResetPasswordResponse
import com.drarerex.recipesapp.network.response.ResolveRecipeResponse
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
import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import com.drarerex.recipesapp.network.retrofitapis.formatBaseUrl
import persistence.KeyValuePersistentData
import java.net.URLEncoder

class RecipeServiceImpl(
    private val recipesApi: RecipesApi,
    private val recipeToBasketApi: RecipeToBasketApi,
    private val keyValuePersistentData: KeyValuePersistentData,
) : RecipeService {

    /**
     * Returns an empty string rather than null when the response has no data or no token, so
     * callers see "" when no token came back.
     */
    override suspend fun login(email: String, password: String): String =
        recipesApi.login(LoginRequest(email = email, password = password))
            .data?.token ?: ""

    /**
     * Like login, maps a missing token to an empty string.
     */
    override suspend fun signup(email: String, password: String, username: String): String =
        recipesApi.signup(email = email, password = password, displayName = username).token ?: ""

    override suspend fun getUser(userId: Long): UserResponse {
        return recipesApi.getMe()
    }

    /**
     * Items whose recipe is null are skipped, so the result can be shorter than the response list.
     */
    override suspend fun getRecipes(): List<WPRecipe> {
        val recipeItems = recipesApi.getRecipes()
        val recipes = mutableListOf<WPRecipe>()
        for (recipeItem in recipeItems) {
            if (recipeItem.recipe != null) {
                // copy builds a new WPRecipe carrying the wrapper's memberpress value;
                // searchRecipes instead writes onto the nested object.
                val newRecipe = recipeItem.recipe.copy(memberpress = recipeItem.memberpress)
                recipes.add(newRecipe)
            }
        }
        return recipes
    }

    override suspend fun getRatingForRecipe(recipeId: Long): RecipeRatingsResponse {
        return recipesApi.getRatingForRecipe(recipeId)
    }

    override suspend fun rateRecipe(
        recipeId: Long,
        rating: Int
    ): RecipeRatingsResponse {
        // The integer rating is sent as its decimal string, so 4 becomes "4" inside
        // RatingRequestRating.
        return recipesApi.rateRecipe(
            recipeId,
            RatingRequest(
                RatingRequestRating(rating.toString())
            )
        )
    }

    override suspend fun getTaxonomies(): Map<String, WPTaxonomy> {
        return recipesApi.getTaxonomies()
    }

    override suspend fun getCollections(): UserCollectionsResponse {
        // With no cached user, the request is made for user id 0.
        return recipesApi.getUserCollections(CurrentUser.user?.id?: 0)
    }

    /**
     * servings is sent together with the recipe id in the request body.
     */
    override suspend fun addToUserCollection(recipeId: Long, servings: Int) {
        recipesApi.addToUserCollections(
            AddToUserCollectionRequest(recipeId, servings)
        )
    }

    override suspend fun removeFromUserCollection(recipeId: Long) {
        // The recipe id is passed as the only entry of recipes.
        recipesApi.removeFromUserCollections(
            RemoveFromUserCollectionRequest(
                recipes = listOf(recipeId)
            )
        )
    }

    override suspend fun getCollectionWithId(collectionId: Long): WPCollectionResponse {
        return recipesApi.getCollectionWithId(collectionId)
    }

    override suspend fun getMedia(mediaId: Long): WPMediaResponse {
        return recipesApi.getWPMedia(mediaId)
    }

    override suspend fun getEquipmentWithId(equipmentId: Long): WPEquipmentResponse {
        return recipesApi.getWPEquipment(equipmentId)
    }

    override suspend fun getIngredientWithId(ingredientId: Long): WPIngredientResponse {
        return recipesApi.getWPIngredient(ingredientId)
    }

    override suspend fun searchRecipes(
        search: String?,
        filters: Map<String?, List<Long>>?,
        excludeIds: List<String>?,
        ids: List<String>?,
        page: Int,
        perPage: Int
    ): List<WPRecipe> {
        // The base URL is read at call time from the default shared preferences of
        // keyValuePersistentData's context; a missing or null value falls back to the built-in
        // default.
        val prefs = PreferenceManager.getDefaultSharedPreferences(keyValuePersistentData.context)
        val baseUrl = prefs.getString(".baseUrl", "https://recipes.example/") ?: "https://recipes.example/"

        // The WordPress REST query string is assembled by hand and passed as a full URL
        var searchUrl = formatBaseUrl(url = baseUrl) + "wp/v2/wprm_recipe?"

        // Only non-blank text adds a search parameter, and it is URL-encoded as UTF-8, so "pasta
        // bake" becomes "pasta+bake".
        if(!search.isNullOrBlank()) {
            searchUrl += "search=" + URLEncoder.encode(search, "UTF-8")
        }

        (filters ?: emptyMap()).forEach { key, value ->
            if (key != null) {
                value.forEach {
                    // Each filter value becomes a repeated array parameter, where %5B%5D is the
                    // encoded "[]". Entries with a null key are skipped, and keys and values are
                    // appended without encoding. For example, {"course": [3, 5]} yields
                    // "&course%5B%5D=3&course%5B%5D=5".
                    searchUrl += "&" + key + "%5B%5D=" + it
                }
            }
        }

        (ids ?: emptyList()).forEach {
            // Each id is appended as a repeated include[] parameter.
            searchUrl += "&include%5B%5D=" + it
        }

        (excludeIds ?: emptyList()).forEach {
            // Each id is appended as a repeated exclude[] parameter.
            searchUrl += "&exclude%5B%5D=" + it
        }

        // page and per_page are always appended last. With search "soup", no filters or ids, page
        // 2 and perPage 10, the URL ends "wprm_recipe?search=soup&page=2&per_page=10".
        searchUrl += "&page=" + page
        searchUrl += "&per_page=" + perPage


        // The complete URL, not a relative path, is handed to the API.
        val recipeItems = recipesApi.searchRecipes(searchUrl)

        val recipes: MutableList<WPRecipe> = mutableListOf()
        for (recipeItem in recipeItems) {
            if (recipeItem.recipe != null) {
                // This mutates the nested recipe in place, filling link and memberpress from the
                // wrapper item before it is collected; items without a recipe are dropped.
                recipeItem.recipe.link = recipeItem.link
                recipeItem.recipe.memberpress = recipeItem.memberpress
                recipes += recipeItem.recipe
            }
        }

        return recipes
    }

    override suspend fun getPersonalNotes(recipeId: Long): String {
        return recipesApi.getPersonalNotes(recipeId)
    }

    override suspend fun addPersonalNote(recipeId: Long, personalNote: String) {
        recipesApi.addPersonalNote(
            recipeId,
            AddPrivateNoteRequest(personalNote)
        )
    }

    override suspend fun getFiltersForTaxonomy(name: String): List<com.drarerex.recipesapp.network.response.TagContent> {
        return recipesApi.getFiltersForTaxonomy(name)
    }

    override suspend fun sendResetPasswordCode(email: String) {
        val response = recipesApi.sendResetPasswordCode(
            body = SendResetPasswordCodeRequest(
                email = email
            )
        )

        // A non-successful HTTP response turns into an IllegalStateException carrying the
        // response's status message, so callers see failure as an exception rather than a return
        // value.
        if (!response.isSuccessful) throw IllegalStateException(response.message())
    }

    override suspend fun deleteUser() {
        recipesApi.deleteUser()
    }

    override suspend fun resetPassword(
        email: String,
        code: String,
        newPassword: String
    ): ResetPasswordResponse {
        return recipesApi.resetPassword(
            email = email,
            code = code,
            newPassword = newPassword
        )
    }

    override suspend fun getMPMembership(): UserMemberpressStatusResponse {
        return recipesApi.getMPMembership()
    }

    /**
     * The nested RecipeData gets an empty name and takes servings as its yield, while the outer
     * request's yield comes from the yield argument.
     */
    override suspend fun resolveRecipe(
        ingredients: List<Ingredient>,
        storeId: String,
        servings: Int,
        yield: Int
    ): ResolveRecipeResponse {
        return recipeToBasketApi.resolveRecipe(
            ResolveRecipeRequest(
                merchantId = storeId,
                recipe = RecipeData(
                    name = "",
                    ingredients = ingredients.map { ingredient ->
                        val parsedIngredientValue =
                            try {
                                // A null amount is treated as an empty string. A null parse result
                                // or any exception thrown while parsing gives null.
                                ingredient.amount.orEmpty().extractDecimalNumber()
                                    ?.getDecimalFromFraction()
                            } catch (e: Exception) {
                                null
                            }

                        // When no quantity could be parsed, the ingredient is sent with quantity
                        // 1.
                        ingredient.toResolveRequestIngredient(parsedIngredientValue ?: 1f)
                    },
                    yield = servings
                ),
                yield = yield
            )
        )
    }

    /**
     * Resolves a recipe already on the shopping list against merchantId, sending only the
     * ingredients that have not yet been resolved.
     */
    override suspend fun resolveRecipe(
        shoppingListRecipe: ShoppingListRecipe,
        merchantId: String
    ): ResolveRecipeResponse {
        // An ingredient is kept only if no entry in resolvedIngredients has a matching
        // wpIngredientId. With an empty resolvedIngredients list, all ingredients are kept. A null
        // ingredient list becomes an empty list.
        val ingredients =
            shoppingListRecipe.recipe.ingredients
                ?.filter { ingredient ->
                    shoppingListRecipe.resolvedIngredients.all { recipeIngredient ->
                        recipeIngredient.wpIngredientId != ingredient.id
                    }
                }
                .orEmpty()

        return recipeToBasketApi.resolveRecipe(
            ResolveRecipeRequest(
                merchantId = merchantId,
                recipe = RecipeData(
                    name = shoppingListRecipe.recipe.name,
                    ingredients = ingredients.map { ingredient ->
                        val parsedIngredientValue =
                            try {
                                // Amount parsing matches the other overload: a null amount becomes
                                // an empty string, and exceptions become null.
                                ingredient.amount.orEmpty().extractDecimalNumber()
                                    ?.getDecimalFromFraction()
                            } catch (e: Exception) {
                                null
                            }

                        // The fallback quantity is 1 when parsing yields nothing.
                        ingredient.toResolveRequestIngredient(parsedIngredientValue ?: 1f)
                    },
                    yield = shoppingListRecipe.recipe.servings
                ),
                yield = shoppingListRecipe.yield
            )
        )
    }

    /**
     * ref is the ingredient id as a string, or null when the id is null; name is passed through
     * unchanged.
     */
    private fun Ingredient.toResolveRequestIngredient(quantity: Float) =
        ResolveRequestIngredient(ref = id?.toString(), name = name, quantity = quantity)

    override suspend fun getMerchants(): List<MerchantResponse>{
        return recipeToBasketApi.getSupportedStores()
    }

    override suspend fun getPage(id: Long): PageResponse {
        // The page id is sent to the API as its string form.
        return recipesApi.getPageContent(id.toString())
    }

    override suspend fun getCategory(id: Long): WPCategoryResponse {
        return recipesApi.getWPCategory(id)
    }

    override suspend fun getCategoryPosts(id: Long): List<WPCategoryPostResponse> {
        return recipesApi.getWPCategoryPosts(id)
    }
}
