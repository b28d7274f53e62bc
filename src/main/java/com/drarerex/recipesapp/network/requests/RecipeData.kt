/*
 * Describes the recipe to resolve, with defaults so callers can leave unknown fields out.
 */
package com.drarerex.recipesapp.network.requests

data class RecipeData(
    val yieldUnit: String? = "personen",
    val name: String? = null,
    val ingredients: List<ResolveRequestIngredient>? = emptyList(),
    val yield: Int? = 0
)
