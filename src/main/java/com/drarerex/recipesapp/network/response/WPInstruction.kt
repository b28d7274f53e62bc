/*
 * Models one recipe step; @SerializedName maps the JSON keys uid, ingredients and image_url onto
 * differently named properties.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class WPInstruction(
    @SerializedName("uid")
    val id: Long? = null,
    val text: String? = null,
    val name: String? = null,
    @SerializedName("ingredients")
    val ingredientIds: List<Long>? = emptyList(),
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val image: Long? = null,
)
