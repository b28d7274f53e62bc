/*
 * Holds a category's id and name, both nullable, as parsed from JSON.
 */
package com.drarerex.recipesapp.network.response

data class WPCategoryResponse(
    val id: Long?,
    val name: String?,
)
