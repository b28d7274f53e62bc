/*
 * Detail of a password reset reply: optional message and numeric error code.
 */
package com.drarerex.recipesapp.network.response

data class ResetPasswordResponseData(
    val message: String? = null,
    val errorCode: Int? = null,
)
