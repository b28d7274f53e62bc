/*
 * Holds the email and password credentials for a login request.
 */
package com.drarerex.recipesapp.network.requests

data class LoginRequest(
    val email: String,
    val password: String,
)
