/*
 * Rating summary model; each field is nullable and defaults to zero.
 */
package com.drarerex.recipesapp.network.response

import androidx.annotation.Keep

@Keep
data class RecipeRatingsResponse(
    val count: Int? = 0,
    val total: Int? = 0,
    val average: Float? = 0f,
    val user: Float? = 0f
)
