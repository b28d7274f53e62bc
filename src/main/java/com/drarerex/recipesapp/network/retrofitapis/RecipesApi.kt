/*
 * Declares the WordPress REST calls that Retrofit turns into HTTP requests: JWT login and refresh,
 * account signup, reset and deletion, recipe ratings, private notes and collections, and reads of
 * pages, users, taxonomies, posts, media and recipe terms. Paths have no leading slash, so
 * Retrofit appends them to the base URL's path, such as one ending in "wp-json/" as formatBaseUrl
 * builds. Every method is a suspend function and sends "Accept: application/json". Calls typed
 * with a body throw HttpException on a non-2xx status, while Response<Any> calls hand the status
 * back for the caller to check.
 */
package com.drarerex.recipesapp.network.retrofitapis

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.network.requests.AddPrivateNoteRequest
import com.drarerex.recipesapp.network.requests.AddToUserCollectionRequest
import com.drarerex.recipesapp.network.requests.LoginRequest
import com.drarerex.recipesapp.network.requests.RatingRequest
import com.drarerex.recipesapp.network.requests.RemoveFromUserCollectionRequest
import com.drarerex.recipesapp.network.requests.SendResetPasswordCodeRequest
import com.drarerex.recipesapp.network.response.PageResponse
import com.drarerex.recipesapp.network.response.RecipeRatingsResponse
import com.drarerex.recipesapp.network.response.RecipesResponseListItem
import com.drarerex.recipesapp.network.response.ResetPasswordResponse
import com.drarerex.recipesapp.network.response.SignUpResponse
import com.drarerex.recipesapp.network.response.TagContent
import com.drarerex.recipesapp.network.response.TokenAPIResponse
import com.drarerex.recipesapp.network.response.UserCollectionsResponse
import com.drarerex.recipesapp.network.response.UserMemberpressStatusResponse
import com.drarerex.recipesapp.network.response.UserResponse
import com.drarerex.recipesapp.network.response.WPCollectionResponse
import com.drarerex.recipesapp.network.response.WPTaxonomy
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RecipesApi {

    @Headers("Accept: application/json")
    @POST("simple-jwt-login/v1/auth")
    suspend fun login(
        @Body body: LoginRequest
    ): TokenAPIResponse

    /**
     * Sends the token as a query parameter named JWT rather than in a header.
     */
    @POST("simple-jwt-login/v1/auth/refresh")
    @Headers("Accept: application/json")
    suspend fun refreshToken(
        @Query("JWT") jwt:String = "recipe-maker"
    ): TokenAPIResponse

    @GET("wp/v2/pages/{page}")
    @Headers("Accept: application/json")
    suspend fun getPageContent(
        @Path("page") pageId: String
    ): PageResponse

    /**
     * The whole body is converted to a String, so the configured converter must be able to turn
     * this endpoint's body into a string.
     */
    @GET("wp-recipe-maker/v1/private-notes/{recipeId}")
    @Headers("Accept: application/json")
    suspend fun getPersonalNotes(
        @Path("recipeId") recipeId: Long
    ): String

    /**
     * Response<Any> lets the caller read the status code without mapping the body to a specific
     * type.
     */
    @POST("wp-recipe-maker/v1/private-notes/{recipeId}")
    @Headers("Accept: application/json")
    suspend fun addPersonalNote(
        @Path("recipeId") recipeId: Long,
        @Body body: AddPrivateNoteRequest
    ): Response<Any>

    /**
     * AUTH_KEY defaults to CurrentConfig.authKey, which is read on every call because Kotlin
     * evaluates default arguments per call; the same holds for the other AUTH_KEY calls below.
     */
    @DELETE("simple-jwt-login/v1/users")
    @Headers("Accept: application/json")
    suspend fun deleteUser(
        @Query("AUTH_KEY") authKey: String = CurrentConfig.authKey
    ): Response<Any>

    @POST("simple-jwt-login/v1/user/reset_password")
    @Headers("Accept: application/json")
    suspend fun sendResetPasswordCode(
        @Query("AUTH_KEY") authKey: String = CurrentConfig.authKey,
        @Body body: SendResetPasswordCodeRequest
    ): Response<Any>

    /**
     * Email, code and new password all travel in the query string, not in a request body.
     */
    @PUT("simple-jwt-login/v1/user/reset_password")
    @Headers("Accept: application/json")
    suspend fun resetPassword(
        @Query("AUTH_KEY") authKey: String = CurrentConfig.authKey,
        @Query("email") email: String,
        @Query("code") code: String,
        @Query("new_password") newPassword: String
    ): ResetPasswordResponse

    @FormUrlEncoded
    @POST("simple-jwt-login/v1/users")
    @Headers("Accept: application/json")
    suspend fun signup(
        @Query("AUTH_KEY") authKey: String = CurrentConfig.authKey,
        @Query("email") email: String = "recipe-maker",
        @Field("password") password: String,
        @Query("display_name") displayName: String? = ""
    ): SignUpResponse

    @POST("wp-recipe-maker/v1/user-rating/{id}")
    @Headers("Accept: application/json")
    suspend fun rateRecipe(
        @Path("id") recipeId: Long,
        @Body body: RatingRequest
    ): RecipeRatingsResponse

    @GET("wp-recipe-maker/v1/rating/recipe/{id}")
    @Headers("Accept: application/json")
    suspend fun getRatingForRecipe(
        @Path("id") recipeId: Long
    ): RecipeRatingsResponse

    @GET("wp-recipe-maker/v1/recipe-collections/user/{id}")
    @Headers("Accept: application/json")
    suspend fun getUserCollections(
        @Path("id") userId: Long
    ): UserCollectionsResponse

    /**
     * Adding and removing, below, both use POST with a JSON body; only the path and request type
     * differ.
     */
    @POST("wp-recipe-maker/v1/recipe-collections/inbox")
    @Headers("Accept: application/json")
    suspend fun addToUserCollections(@Body body: AddToUserCollectionRequest): Response<Any>

    @GET("wp/v2/users/me")
    @Headers("Accept: application/json")
    suspend fun getMe(): UserResponse

    @GET("mp-member-status/v1/me")
    @Headers("Accept: application/json")
    suspend fun getMPMembership(): UserMemberpressStatusResponse

    @GET("wp/v2/wprm_collection/{id}")
    @Headers("Accept: application/json")
    suspend fun getCollectionWithId(
        @Path("id") id: Long
    ): WPCollectionResponse

    /**
     * WordPress caps per_page at 100; with the default of 20, page 3 returns items 41 to 60.
     */
    @GET("wp/v2/wprm_recipe")
    @Headers("Accept: application/json")
    suspend fun getRecipes(
        @Query("page") page: Int = 1,
        @Query("per_page") per_page: Int = 20,
    ): List<RecipesResponseListItem>

    @POST("wp-recipe-maker/v1/recipe-collections/remove")
    @Headers("Accept: application/json")
    suspend fun removeFromUserCollections(@Body body: RemoveFromUserCollectionRequest): Response<Any>

    /**
     * The JSON object's field names, one per taxonomy, become the keys of the returned Map.
     */
    @GET("wp/v2/taxonomies")
    @Headers("Accept: application/json")
    suspend fun getTaxonomies(
        @Query("type") type: String = "wprm_recipe",
        @Query("page") page: Int = 1,
        @Query("per_page") per_page: Int = 100
    ): Map<String, WPTaxonomy>

    /**
     * The taxonomy becomes a single path segment; Retrofit URL-encodes it, so a slash in it is
     * sent as %2F rather than adding a segment.
     */
    @GET("wp/v2/{filter}")
    @Headers("Accept: application/json")
    suspend fun getFiltersForTaxonomy(
        @Path("filter") taxonomy: String,
        @Query("page") page: Int = 1,
        @Query("per_page") per_page: Int = 100
    ): List<TagContent>

    @GET("wp/v2/users/{userId}")
    @Headers("Accept: application/json")
    suspend fun getUserDetails(
        @Path("userId") userId: Long
    ): UserResponse

    @GET("wp/v2/categories/{id}")
    @Headers("Accept: application/json")
    suspend fun getWPCategory(
        @Path("id") categoryId: Long
    ): com.drarerex.recipesapp.network.response.WPCategoryResponse

    /**
     * Filters posts by one category id; with no page or per_page sent, WordPress returns its
     * default page of 10.
     */
    @GET("wp/v2/posts")
    @Headers("Accept: application/json")
    suspend fun getWPCategoryPosts(
        @Query("categories") categoryId: Long
    ): List<com.drarerex.recipesapp.network.response.WPCategoryPostResponse>

    @GET("wp/v2/media/{mediaId}")
    @Headers("Accept: application/json")
    suspend fun getWPMedia(
        @Path("mediaId") mediaId: Long
    ): com.drarerex.recipesapp.network.response.WPMediaResponse

    @GET("wp/v2/wprm_ingredient/{id}")
    @Headers("Accept: application/json")
    suspend fun getWPIngredient(
        @Path("id") ingredientId: Long
    ): com.drarerex.recipesapp.network.response.WPIngredientResponse

    @GET("wp/v2/wprm_equipment/{id}")
    @Headers("Accept: application/json")
    suspend fun getWPEquipment(
        @Path("id") equipmentId: Long
    ): com.drarerex.recipesapp.network.response.WPEquipmentResponse

    @GET
    @Headers("Accept: application/json")
    suspend fun searchRecipes(
        @Url url: String
    ): List<RecipesResponseListItem>
}
