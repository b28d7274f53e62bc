package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

/**
 * User response.
 */
data class UserResponse(
    val username: String? = null,
    val name: String? = null,
    val email: String? = null,
    val id: Long? = null,
    @SerializedName(value="avatar_urls") val avatarUrls: UserAvatar? = null,
)
