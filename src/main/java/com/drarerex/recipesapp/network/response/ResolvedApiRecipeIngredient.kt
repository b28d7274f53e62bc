/*
 * Holds one recipe ingredient entry from a network response, with its resolved ingredient when one
 * is present.
 */
package com.drarerex.recipesapp.network.response

data class ResolvedApiRecipeIngredient(
    val ref: Long? = null,
    val text: String? = null,
    val name: String? = null,
    val searchTerms: String? = null,
    val quantity: Float? = 1.0f,
    val ingredient: ResolvedApiIngredient? = null
)
