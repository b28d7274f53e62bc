/*
 * Combines a merchant id, the recipe data and a requested yield; its properties are mutable.
 */
package com.drarerex.recipesapp.network.requests

data class ResolveRecipeRequest(
    var merchantId: String? = "MERCHANT_ID_PLACEHOLDER",
    var recipe: RecipeData? = null,
    var yield: Int? = 0
)
