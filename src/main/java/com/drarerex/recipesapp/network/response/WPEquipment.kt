/*
 * Holds one equipment entry's id, amount, name and notes, all nullable and defaulting to null.
 */
package com.drarerex.recipesapp.network.response

data class WPEquipment(
    val id: Long? = null,
    val amount: String? = null,
    val name: String? = null,
    val notes: String? = null
)
