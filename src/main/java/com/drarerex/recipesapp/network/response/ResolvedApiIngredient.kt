/*
 * Pairs a ResolvedApiRecipeIngredient with an ApiIngredient; both default to null.
 */
package com.drarerex.recipesapp.network.response

data class ResolvedApiIngredient(
    val recipeIngredient: ResolvedApiRecipeIngredient? = null,
    val ingredient: ApiIngredient? = null,
)
