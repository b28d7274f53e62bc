package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * User response.
 */
data class UserResponse(
    val username: String? = null,
    val name: String? = null,
    val email: String? = null,
    val id: Long? = null,
    @b_2(value="avatar_urls") val avatarUrls: UserAvatar? = null,
)
