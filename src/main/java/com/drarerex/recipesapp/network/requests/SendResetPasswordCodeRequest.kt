/*
 * Carries the email address for a request that sends a password reset code.
 */
package com.drarerex.recipesapp.network.requests

data class SendResetPasswordCodeRequest(
    val email: String,
)
