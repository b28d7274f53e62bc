/*
 * Defines the domain Recipe, its mapping from the WordPress recipe DTO, and string helpers that
 * pull quantities out of text. fromWPRecipe copies scalar fields, then walks the flat ingredient
 * list and the instruction groups so that each ingredient and step carries its group. It also
 * derives difficulty, rating and access from the tags, rating and membership data.
 * extractDecimalNumber returns numeric tokens, including fractions, in the form
 * getDecimalFromFraction parses.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.NutritionInfo
import com.drarerex.recipesapp.network.response.RecipeTag
import com.drarerex.recipesapp.network.response.WPRecipe
import java.util.regex.Pattern

/**
 * Type values that mark a flat ingredient row as a real ingredient or as a group header.
 */
const val INGREDIENT_TYPE_INGREDIENT = "ingredient"
const val INGREDIENT_TYPE_GROUP = "group"

/**
 * Returns the first signed integer, decimal or fraction after turning commas into dots: "about 1,5
 * cups" gives "1.5", "1/2 tsp" gives "1/2", and text with no digits gives null.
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
 * Splits at the first slash and divides, so "1/2" gives 0.5 and "3" gives 3.0. Any part that is
 * not a number, as in "1/2/3", gives null. "1/0" gives Infinity, because float division does not
 * throw.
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

/**
 * Recipe domain model, built from the WP network DTOs.
 */

data class Recipe(
    // Basic info
    var id: Long? = null,                     // recipe id
    var name: String? = null,                 // title (simple)
    var notes: String? = null,
    var personalNotes: String? = null,
    var link: String? = null,
    var summary: String? = null,
    var totalTime: String? = null,
    var customTimeLabel: String? = null,
    var servings: Int? = null,
    var servingsUnit: String? = null,
    var cost: String? = null,

    // media
    var imagePath: String? = null,

    // collections / grouped structures
    var allergens: List<Allergen>? = emptyList(),
    var equipment: List<Equipment>? = emptyList(),
    var ingredients: List<Ingredient>? = emptyList(),
    var instructions: List<InstructionStep>? = emptyList(),
    var instructionGroups: List<InstructionsGroup>? = emptyList(),

    // nutrition & extra
    var tags: RecipeTag? = null,
    var nutrition: NutritionInfo? = null,
    var difficulty: Difficulty? = null,

    // rating & access
    var rating: Float = 0f,
    var rateCount: Int = 0,
    var isLocked: Boolean = false,

    var membershipRequired: List<UserMPMembership> = emptyList()
) {
    companion object {
        /**
         * Convert WPRecipe (network DTO) to Recipe (domain).
         * NOTE: This function does minimal mapping and simple parsing.
         */
        fun fromWPRecipe(wpRecipe: WPRecipe): Recipe {
            // Starts from an all-default Recipe and overwrites fields in place; personalNotes is
            // never set here, so it stays null.
            return Recipe().apply {
                id = wpRecipe.id
                name = wpRecipe.name
                notes = wpRecipe.notes
                link = wpRecipe.link
                summary = wpRecipe.summary
                totalTime = wpRecipe.totalTime
                customTimeLabel = wpRecipe.customTimeLabel
                // non-numeric servings are dropped
                servings = try {
                    wpRecipe.servings?.toInt()
                } catch (_: NumberFormatException) {
                    null
                }
                servingsUnit = wpRecipe.servingsUnit
                cost = wpRecipe.cost

                imagePath = wpRecipe.imagePath

                // allergens from tags.allergen
                allergens = wpRecipe.tags?.allergen.orEmpty().mapNotNull { Allergen.fromWPTag(it) }

                // equipment
                equipment = wpRecipe.equipment.orEmpty().mapNotNull { Equipment.fromWPEquipment(it) }

                // ingredients: parse the flat `ingredients` list which contains group markers and ingredient rows
                val ingList = mutableListOf<Ingredient>()
                // Group context carried across loop iterations; rows before the first group marker
                // keep null group fields.
                var currentGroupUid: Long? = null
                var currentGroupName: String? = null
                // Each ingredient row takes the most recent marker above it, so [group Dough,
                // flour, group Topping, cheese] puts flour in Dough and cheese in Topping. Marker
                // rows themselves are not added.
                for (item in wpRecipe.ingredients.orEmpty()) {
                    if (item.type == "group") {
                        // group marker
                        currentGroupUid = item.uid
                        currentGroupName = item.name
                    } else {
                        // normal ingredient row: attach current group info when found
                        val base = Ingredient.fromWPIngredient(item)
                        val ing = base.copy(groupId = currentGroupUid, groupName = currentGroupName)
                        ingList.add(ing)
                    }
                }
                ingredients = ingList

                // instructions: flatten instruction groups into instruction steps but ALSO keep group info
                val instructionList = mutableListOf<InstructionStep>()
                // Steps keep their source order across groups, and steps that
                // InstructionStep.fromWPInstruction maps to null are skipped.
                for (group in wpRecipe.instructionsGroups.orEmpty()) {
                    val groupInstructions = group.instructions.orEmpty().mapNotNull { wpInstr ->
                        InstructionStep.fromWPInstruction(wpInstr)?.copy(groupId = group.id, groupName = group.name)
                    }
                    instructionList.addAll(groupInstructions)
                }
                instructions = instructionList

                // instruction groups with their own steps
                instructionGroups = wpRecipe.instructionsGroups.orEmpty().map { wpGroup ->
                    InstructionsGroup(
                        id = wpGroup.id,
                        name = wpGroup.name,
                        instructions = wpGroup.instructions.orEmpty().mapNotNull { InstructionStep.fromWPInstruction(it) }
                    )
                }

                // nutrition
                nutrition = wpRecipe.nutrition

                // difficulty (from tags.difficulty)
                difficulty = when (wpRecipe.tags?.difficulty?.firstOrNull()?.slug?.lowercase() ?: "") {
                    "easy" -> Difficulty.EASY
                    "medium" -> Difficulty.MEDIUM
                    "hard" -> Difficulty.HARD
                    else -> Difficulty.NONE
                }

                // rating
                rating = try {
                    wpRecipe.rating?.average?.toFloat() ?: 0f
                } catch (_: Exception) {
                    0f
                }

                rateCount = try {
                    wpRecipe.rating?.count?.toInt() ?: 0
                } catch (_: Exception) {
                    0
                }

                // locked / membership
                isLocked = wpRecipe.memberpress?.isLocked ?: false

                // Products that UserMPMembership.fromMemberpressMembershipData cannot map are
                // dropped.
                membershipRequired = wpRecipe.memberpress?.products.orEmpty()
                    .mapNotNull { UserMPMembership.fromMemberpressMembershipData(it) }
            }
        }
    }

    /** Whether the recipe is unlocked for the current user. */
    fun hasAccess(): Boolean = !isLocked
}
