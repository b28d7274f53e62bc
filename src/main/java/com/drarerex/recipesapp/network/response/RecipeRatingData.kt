package com.drarerex.recipesapp.network.response

import json.JsonName

/**
 * Count and average arrive as strings, not numbers; parse before doing arithmetic.
 */
data class RecipeRatingData(
    val count: String?,
    val average: String?,
    @field:JsonName("user_ratings")
    val userRatings: UserRatings?
)
