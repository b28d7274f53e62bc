/*
 * Describes a media item; Gson reads source_url into imageUrl and media_details into mediaDetails.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class WPMediaResponse(
    val id: Long?,
    @SerializedName("media_details")
    val mediaDetails: WPMediaDetails?,
    @SerializedName("source_url")
    val imageUrl: String?
)
