/*
 * Gson model of rating totals: count and average arrive as strings, and user_ratings fills
 * userRatings.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class RecipeRatingData(
    val count: String?,
    val average: String?,
    @field:SerializedName("user_ratings")
    val userRatings: UserRatings?
)
