package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * User response web data.
 */
data class UserResponseData(
    @b_2(value="ID") val id: Int? = null,
    @b_2(value="user_nicename") val username: String? = null,
    @b_2(value="user_email") val email: String? = null,
)
