/*
 * One recipe list entry: id and link, plus optional recipe and membership data.
 */
package com.drarerex.recipesapp.network.response

data class RecipesResponseListItem(
    val id: Int? = 0,
    val link: String?,
    val recipe: WPRecipe? = null,
    val memberpress: MemberPressData? = null
)
