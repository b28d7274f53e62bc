/*
 * Groups a resolved recipe with its ingredients, filters and yield; only yield and yieldUnit lack
 * defaults.
 */
package com.drarerex.recipesapp.network.response

data class ResolveRecipeResponse(
    val recipe: ResolvedApiRecipe? = null,
    val ingredients: List<ResolvedApiIngredient>? = emptyList(),
    val filters: List<ProductApiFilter>? = emptyList(),
    val yield: Int?,
    val yieldUnit: String?,
)
