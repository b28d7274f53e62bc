/*
 * Carries the email, reset code and new password; Gson writes the password under the key
 * new_password.
 */
package com.drarerex.recipesapp.network.requests

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    val email: String,
    val code: String,
    @field:SerializedName("new_password")
    val password: String,
)
