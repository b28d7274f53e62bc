package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

/**
 * User response web data.
 */
data class UserResponseData(
    @SerializedName(value="ID") val id: Int? = null,
    @SerializedName(value="user_nicename") val username: String? = null,
    @SerializedName(value="user_email") val email: String? = null,
)
