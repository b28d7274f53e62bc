/*
 * Holds the token read from the JSON key jwt, with a message and error code.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("jwt")
    val token: String? = "",
    val message: String? = "",
    val errorCode: Int? = null
)
