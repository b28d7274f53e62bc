/*
 * Holds one equipment entry with its count, description and id, reusing the Ingredient type for
 * equipment.
 */
package com.drarerex.recipesapp.network.response

data class WPEquipmentResponse(
    val count: Int?,
    val description: String?,
    val id: Int?,
    val equipment: Ingredient?
)
