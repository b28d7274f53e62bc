/*
 * Declares two Retrofit calls to a recipe-to-basket service. Both use absolute URLs, which
 * Retrofit uses in place of the client's base URL, so they work whatever base it has.
 */
package com.drarerex.recipesapp.network.retrofitapis

import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.network.requests.ResolveRecipeRequest
import com.drarerex.recipesapp.network.response.MerchantResponse
import com.drarerex.recipesapp.network.response.ResolveRecipeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RecipeToBasketApi {

    @POST("https://recipebasket.example/v1/resolve")
    suspend fun resolveRecipe(
        @Body body: ResolveRecipeRequest
    ): ResolveRecipeResponse

    @GET("https://recipebasket.example/v1/affiliates/{affiliateId}/merchants")
    suspend fun getSupportedStores(
        @Path("affiliateId") affiliateId: String = CurrentConfig.config.affiliateId
    ): List<MerchantResponse>
}
