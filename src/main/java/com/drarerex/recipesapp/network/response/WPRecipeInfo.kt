/*
 * Pairs a recipe id with a type string, and either one may be null.
 */
package com.drarerex.recipesapp.network.response

data class WPRecipeInfo(
    val recipeId: Long?,
    val type: String?
)
