/*
 * Checks Ingredient.getAmountForYield, which scales the number in an amount by target yield over
 * source yield. It returns the text unchanged when the yields match or no number is found, and an
 * empty string for a null amount.
 */
package com.drarerex.recipesapp.data.model

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class IngredientYieldTest {
    private fun amount(text: String?, from: Int, to: Int) = Ingredient(amount = text).getAmountForYield(from, to)

    @Test
    fun scalesTheNumberInTheAmountByTheYieldRatio() {
        val locale = Locale.getDefault()
        // The US default locale fixes the decimal point in the output; the finally block restores
        // the previous default.
        Locale.setDefault(Locale.US)
        try {
            assertEquals("3", amount("2", 4, 6))
            assertEquals("1", amount("1/2", 2, 4))
            assertEquals("4.5", amount("1,5", 1, 3))
            assertEquals("10", amount("5", 2, 4))
            // Scaling down works too: 1 × 1/3 prints as 0.33.
            assertEquals("0.33", amount("1", 3, 1))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun keepsTheTextWhenTheYieldIsUnchangedOrThereIsNoNumber() {
        assertEquals("1 1/2", amount("1 1/2", 4, 4))
        assertEquals("a pinch", amount("a pinch", 2, 4))
        assertEquals("", amount(null, 2, 4))
    }
}
