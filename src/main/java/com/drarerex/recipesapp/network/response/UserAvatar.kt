/*
 * Turns the avatar's JSON keys 24, 48 and 96 into named image-size fields.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class UserAvatar(
    @SerializedName("24")
    val imageSize24: String? = null,
    @SerializedName("48")
    val imageSize48: String? = null,
    @SerializedName("96")
    val imageSize96: String? = null
)
