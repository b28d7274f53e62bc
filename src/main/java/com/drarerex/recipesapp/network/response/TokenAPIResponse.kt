/*
 * Wraps a token request's success flag around its TokenData payload.
 */
package com.drarerex.recipesapp.network.response

data class TokenAPIResponse(
    val success: Boolean? = false,
    val data: TokenData? = null
)
