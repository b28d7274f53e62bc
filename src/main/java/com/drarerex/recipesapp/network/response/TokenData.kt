package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * token and message default to empty strings, while errorCode defaults to null.
 */
data class TokenData(
    @b_2("jwt")
    val token: String? = "",
    val message: String? = "",
    val errorCode: Int? = null
)
