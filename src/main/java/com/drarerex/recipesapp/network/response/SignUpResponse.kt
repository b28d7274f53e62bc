package com.drarerex.recipesapp.network.response

import bc.b_2
import com.drarerex.recipesapp.data.model.User

/**
 * With no arguments, success is false and token is an empty string, not null.
 */
data class SignUpResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val user: User? = null,
    @b_2("jwt")
    val token: String? = ""
)
