/*
 * Error details from the API: an optional message, a numeric code and a type string.
 */
package com.drarerex.recipesapp.network.response

data class APIErrorData(
    val message: String?,
    val errorCode: Int,
    val type: String
)
