package com.drarerex.recipesapp.network.response

import androidx.annotation.Keep
import json.JsonName

@Keep
data class RecipeRating(
    val id: Long? = null,
    @field:JsonName("recipe_id")
    val recipeId: Long? = null,
    val rating: Int? = null
)
