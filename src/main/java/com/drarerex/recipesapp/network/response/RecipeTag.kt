/*
 * Groups tag entries by category (course, cuisine, keyword, allergen, difficulty), each a nullable
 * list that defaults to empty.
 */
package com.drarerex.recipesapp.network.response

data class RecipeTag(
    val course: List<TagContent>? = listOf(),
    val cuisine: List<TagContent>? = listOf(),
    val keyword: List<TagContent>? = listOf(),
    val allergen: List<TagContent>? = listOf(),
    val difficulty: List<TagContent>? = listOf()
)
