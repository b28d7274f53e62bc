/*
 * Holds one recipe as Gson parses it from JSON. The @SerializedName tags map the snake_case keys
 * onto Kotlin names, and some keys land on fields with different names, such as ingredients_flat
 * on ingredients and image_url on imagePath.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

/**
 * memberpress has no default, so Kotlin generates no no-arg constructor and Gson builds the object
 * without running one. The emptyList() defaults are then skipped, so missing lists come back null.
 * link and memberpress are var and can be reassigned after parsing.
 */
data class WPRecipe(
    val id: Long? = null,
    val name: String? = null,
    val notes: String? = null,
    var link: String? = null,
    val summary: String? = null,
    @SerializedName("prep_time")
    val prepTime: String? = null,
    @SerializedName("cook_time")
    val cookTime: String? = null,
    @SerializedName("custom_time")
    val customTime: String? = null,
    @SerializedName("custom_time_label")
    val customTimeLabel: String? = null,
    @SerializedName("total_time")
    val totalTime: String? = null,
    val servings: String? = null,
    @SerializedName("servings_unit")
    val servingsUnit: String? = null,
    val cost: String? = null,
    @SerializedName("image_url")
    val imagePath: String? = null,
    @SerializedName("ingredients_flat")
    val ingredients: List<WPIngredient>? = emptyList(),
    @SerializedName("instructions")
    val instructionsGroups: List<WPInstructionsGroup>? = emptyList(),
    val equipment: List<WPEquipment>? = emptyList(),
    val tags: RecipeTag? = null,
    val nutrition: NutritionInfo? = null,
    val rating: RecipeRatingData? = null,
    var memberpress: MemberPressData?
)
