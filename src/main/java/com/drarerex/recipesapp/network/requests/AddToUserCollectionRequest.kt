/*
 * Pairs a recipe id with a serving count for adding the recipe to a user collection.
 */
package com.drarerex.recipesapp.network.requests

data class AddToUserCollectionRequest(
    val recipeId: Long,
    val servings: Int,
)
