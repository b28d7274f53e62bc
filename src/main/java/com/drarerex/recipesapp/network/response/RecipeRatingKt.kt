/*
 * Averages a list of RecipeRating entries; Java callers see it as RecipeRatingKt.
 */
@file:JvmName("RecipeRatingKt")

package com.drarerex.recipesapp.network.response

fun List<RecipeRating>.getAverageRating(): Float {
    // An empty list returns 0 instead of the NaN that 0f / 0 would give.
    return if (this.isEmpty()) {
        0f
    } else {
        // A null rating counts as 0 but still adds to the size, so ratings [4, null] average 2.0.
        this.sumOf { it.rating ?: 0 }.toFloat() / this.size
    }
}
