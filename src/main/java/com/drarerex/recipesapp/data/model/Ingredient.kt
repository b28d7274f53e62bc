/*
 * Holds one recipe ingredient, built from a WPIngredient response, and rescales its amount text
 * when the recipe yield changes. fromWPIngredient copies only uid, id, name, notes, amount and
 * unit, so image, quantity and the group fields keep their defaults for the caller to set.
 * getAmountForYield returns the stored amount untouched unless a number can be pulled out of it
 * and scaled.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.WPIngredient

import java.util.IllegalFormatConversionException

data class Ingredient(
    var uid: Long? = null,
    var id: Long? = null,
    var name: String? = null,
    var notes: String? = null,
    var image: String? = null,
    var amount: String? = null,
    var unit: String? = null,
    var quantity: Int = 0,

    var groupId: Long? = null,
    var groupName: String? = null,
) {
    companion object {
        fun fromWPIngredient(wpIngredient: WPIngredient): Ingredient = Ingredient().apply {
            uid = wpIngredient.uid
            id = wpIngredient.id
            name = wpIngredient.name
            notes = wpIngredient.notes
            amount = wpIngredient.amount
            unit = wpIngredient.unit

        }
    }

    /**
     * Scales by currentYield/originalYield and returns only the scaled number, so any other text
     * in amount is dropped; e.g. yields 4 to 6 give a factor of 1.5, a parsed 2 becomes 3.0,
     * formatted "3.00" (or "3,00"), then trimmed to "3".
     */
    fun getAmountForYield(originalYield: Int, currentYield: Int): String {
        if (originalYield == currentYield) return amount ?: ""
        val onlyNumbers = (amount ?: "").extractDecimalNumber()
        if (onlyNumbers.isNullOrBlank()) return amount ?: ""
        val multiplicator = currentYield.toFloat() / originalYield.toFloat()
        return try {
            val decimal = onlyNumbers.getDecimalFromFraction() ?: 0f
            val result = decimal * multiplicator
            // Scale to two decimals, then drop trailing zeros and a dangling separator
            "%.02f".format(result)
                .trimEnd('0')
                .trimEnd('.')
                .trimEnd(',')
        } catch (e: NumberFormatException) {
            // A parse failure keeps the original amount text.
            amount ?: ""
        } catch (e: IllegalFormatConversionException) {
            // A format failure keeps the original amount text.
            amount ?: ""
        }
    }
}
