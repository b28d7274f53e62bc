/*
 * Carries the sign-up outcome, message and user, plus the token read from the JSON key jwt.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName
import com.drarerex.recipesapp.data.model.User

data class SignUpResponse(
    val success: Boolean? = false,
    val message: String? = null,
    val user: User? = null,
    @SerializedName("jwt")
    val token: String? = ""
)
