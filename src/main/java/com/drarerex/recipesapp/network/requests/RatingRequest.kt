/*
 * Wraps the rating payload under a single data field, nesting it one level deep.
 */
package com.drarerex.recipesapp.network.requests

data class RatingRequest(
    val data: RatingRequestRating,
)
