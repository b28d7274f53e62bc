/*
 * Holds a recipe's name, reference and image; yield and yieldUnit must be passed explicitly.
 */
package com.drarerex.recipesapp.network.response

data class ResolvedApiRecipe(
    val name: String? = null,
    val ref: Long? = null,
    val imageUrl: String? = "",
    val yield: Int?,
    val yieldUnit: String?
)
