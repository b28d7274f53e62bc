/*
 * Describes one ingredient to resolve; its text fields default to empty strings, while quantity
 * and unit default to null.
 */
package com.drarerex.recipesapp.network.requests

import com.drarerex.recipesapp.network.response.PackagingUnitAPIDataModel

data class ResolveRequestIngredient(
    val ref: String? = "",
    val name: String? = "",
    val text: String? = "",
    val quantity: Float? = null,
    val unit: PackagingUnitAPIDataModel? = null

)
