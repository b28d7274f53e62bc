/*
 * Names a collection that refers to its recipes by id only.
 */
package com.drarerex.recipesapp.data.model

data class RecipeCollection(
    val id: Long,
    val name: String,
    val recipeIds: List<Long>
)
