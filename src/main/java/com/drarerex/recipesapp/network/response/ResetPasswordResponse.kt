/*
 * Reply to a password reset: success flag, false by default, plus optional detail.
 */
package com.drarerex.recipesapp.network.response

data class ResetPasswordResponse(
    val success: Boolean? = false,
    val data: ResetPasswordResponseData? = null
)
