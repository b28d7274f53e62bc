package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * Every field is nullable, so any key can be absent from the response. The list fields default to
 * empty, but an explicit null still yields null. memberpress has no default, so constructing this
 * in code needs it passed, even as null.
 */
data class WPRecipe(
    val id: Long? = null,
    val name: String? = null,
    val notes: String? = null,
    var link: String? = null,
    val summary: String? = null,
    @b_2("prep_time")
    val prepTime: String? = null,
    @b_2("cook_time")
    val cookTime: String? = null,
    @b_2("custom_time")
    val customTime: String? = null,
    @b_2("custom_time_label")
    val customTimeLabel: String? = null,
    @b_2("total_time")
    val totalTime: String? = null,
    val servings: String? = null,
    @b_2("servings_unit")
    val servingsUnit: String? = null,
    val cost: String? = null,
    @b_2("image_url")
    val imagePath: String? = null,
    @b_2("ingredients_flat")
    val ingredients: List<WPIngredient>? = emptyList(),
    @b_2("instructions")
    val instructionsGroups: List<WPInstructionsGroup>? = emptyList(),
    val equipment: List<WPEquipment>? = emptyList(),
    val tags: RecipeTag? = null,
    val nutrition: NutritionInfo? = null,
    val rating: RecipeRatingData? = null,
    var memberpress: MemberPressData?
)
