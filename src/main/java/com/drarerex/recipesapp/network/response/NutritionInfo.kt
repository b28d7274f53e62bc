/*
 * Holds nutrition values that Gson reads from JSON, with snake_case keys such as serving_size
 * mapped to camelCase fields. Every field is nullable and defaults to null, so missing keys stay
 * null rather than zero.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class NutritionInfo(
    @field:SerializedName("serving_size") val servingSize: Float? = null,
    val calories: Float? = null,
    val carbohydrates: Float? = null,
    val protein: Float? = null,
    val fat: Float? = null,
    @field:SerializedName("saturated_fat") val saturatedFat: Float? = null,
    val cholesterol: Float? = null,
    val sodium: Float? = null,
    val potassium: Float? = null,
    val fiber: Float? = null,
    val sugar: Float? = null,
    @field:SerializedName("vitamin_a") val vitaminA: Float? = null,
    @field:SerializedName("vitamin_c") val vitaminC: Float? = null,
    val calcium: Float? = null,
    val iron: Float? = null
) {
    fun hasBasicInfo(): Boolean {
        // Returns false if any of protein, carbohydrates or fat is missing. A value of 0f still
        // counts as present, so protein 0f passes.
        return protein != null && carbohydrates != null && fat != null
    }
}
