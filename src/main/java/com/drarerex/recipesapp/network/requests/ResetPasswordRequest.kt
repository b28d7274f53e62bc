package com.drarerex.recipesapp.network.requests

import bc.b_2

/**
 * The password field is annotated with new_password, unlike its Kotlin property name.
 */
data class ResetPasswordRequest(
    val email: String,
    val code: String,
    @field:b_2("new_password")
    val password: String,
)
