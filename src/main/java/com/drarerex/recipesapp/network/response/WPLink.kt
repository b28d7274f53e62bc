/*
 * Wraps a single optional url, used as the link of an ingredient.
 */
package com.drarerex.recipesapp.network.response

data class WPLink(
    val url: String? = null
)
