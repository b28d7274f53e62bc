/*
 * Gson model of one rating; JSON key recipe_id fills recipeId, and every field is nullable.
 */
package com.drarerex.recipesapp.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecipeRating(
    val id: Long? = null,
    @field:SerializedName("recipe_id")
    val recipeId: Long? = null,
    val rating: Int? = null
)
