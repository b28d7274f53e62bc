/*
 * Holds the rating value, which is kept as a string rather than a number.
 */
package com.drarerex.recipesapp.network.requests

data class RatingRequestRating(
    val rating: String,
)
