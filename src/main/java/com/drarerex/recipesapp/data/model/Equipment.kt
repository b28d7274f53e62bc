/*
 * Copies id, name, amount and notes from a network equipment record into the app's own equipment
 * model.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.WPEquipment

data class Equipment (
    var id: Long? = null,
    var amount: String? = null,
    var name: String? = null,
    var notes: String? = null,
) {
    companion object {
        /**
         * Each field is copied as is, nulls included.
         */
        fun fromWPEquipment(wpEquipment: WPEquipment) =
            Equipment().apply {
                id = wpEquipment.id
                name = wpEquipment.name
                amount = wpEquipment.amount
                notes = wpEquipment.notes
            }
    }
}
