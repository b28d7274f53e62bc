package com.drarerex.recipesapp.data.model

import java.util.regex.Pattern

const val INGREDIENT_TYPE_INGREDIENT = "ingredient"
const val INGREDIENT_TYPE_GROUP = "group"

/**
 * Returns the first number found, commas read as decimal points: "1,5 cups" gives "1.5", "1/2 tsp"
 * gives "1/2".
 */
fun String.extractDecimalNumber(): String? {
    val pattern = Pattern.compile("-?\\d+(?:\\.\\d+)?(?:/\\d+(?:\\.\\d+)?)?")
    val normalizedString = this.replace(oldValue = ",", newValue = ".")
    val matcher = pattern.matcher(normalizedString)
    return if (matcher.find()) {
        matcher.group()
    } else {
        null
    }
}

/**
 * Splits at the first slash: "3/4" gives 0.75; text that fails to parse gives null, and "1/0"
 * gives Infinity.
 */
fun String.getDecimalFromFraction(): Float? {
    try {
        return if (this.contains("/")) {
            val first = this.substring(0, this.indexOf("/"))
            val second = this.substring(this.indexOf("/") + 1, this.length)
            first.toFloat() / second.toFloat()
        } else {
            this.toFloat()
        }
    } catch (_: NumberFormatException) {
    }
    return null
}
