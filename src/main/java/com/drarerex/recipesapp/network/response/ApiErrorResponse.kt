/*
 * Wraps an API error as a success flag plus its APIErrorData details.
 */
package com.drarerex.recipesapp.network.response

data class ApiErrorResponse(
    val success:Boolean,
    val data:APIErrorData
)
